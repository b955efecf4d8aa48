/*
 * Handles game sound requests. A local file path is played at once through SoundEffectPlayer.
 * Otherwise a non-empty URL is handed to ResourceLoadCoroutine on the IO dispatcher in
 * GlobalScope, and the resulting Job is stored in SoundEffectPlayer.player.
 */
package app.chatroom2;

import android.text.TextUtils;

import com.normetra.lib.game.model.status.GameSoundModel;

import app.util3.AppUtils;
import app.util3.Logger2;
import game.events.BaseGameDispatcher;
import pay.LongFieldAppender;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class GameSoundHandler extends BaseGameDispatcher {
    @Override
    public final void onGameSound(GameSoundModel model) {
        String url = model.getSoundUrl();
        String path = model.getFilePath();
        int count = model.getTimes();

        Logger2.i(AppUtils.unscramble("SlHrGlieaeempcao"), AppUtils.unscramble("oeuiy matorrGslpnA saumP:ataaSdnu") +
                model);
        Logger2.i(AppUtils.unscramble("SlHrGlieaeempcao"),
                LongFieldAppender.append("sUu:lodrn", new StringBuilder(), url, ",Pftela=ih", path));

        // XOR with true negates the check, so the path wins whenever both path and URL are set;
        // with neither set, nothing plays.
        if (true ^ TextUtils.isEmpty(path)) {
            SoundEffectPlayer.playSound(count, path);
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            if (url != null && url.length() > 0) {
                SoundEffectPlayer.player = coroutines.CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new ResourceLoadCoroutine(count, url, null), 2);
            }
        }
    }

    public GameSoundHandler() {
        super(0);
    }
}
