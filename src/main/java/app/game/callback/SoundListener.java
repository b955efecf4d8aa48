package app.game.callback;

import com.normetra.lib.game.model.status.GameSoundModel;

import java.util.Map;

/**
 * Receives a game page's status events (with their parameters) and the sounds it asks to play.
 */
public interface SoundListener {
    void onEvent(String event, Map<String, Object> params);

    void onGameSound(GameSoundModel sound);
}
