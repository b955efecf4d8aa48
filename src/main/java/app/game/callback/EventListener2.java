package app.game.callback;

import java.util.Map;

/**
 * Receives the events that a game page sends, each with its data.
 */
public interface EventListener2 {
    void onEventData(String event, Map<String, Object> data);
}
