/*
 * Plays a sound effect file or URI through RtcManager. It returns quietly on an empty URI, and
 * logs any exception the player throws instead of propagating it.
 */
package app.chatroom2;

import android.text.TextUtils;

import app.live.rtc.RtcManager;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import kotlinx.coroutines.Job;

public final class SoundEffectPlayer {
    /**
     * Job of the latest remote sound load launched by GameSoundHandler; each launch overwrites it.
     */
    public static kotlinx.coroutines.Job player;

    public static final void playSound(int repeats, String uri) {
        try {
            boolean noUri = TextUtils.isEmpty((CharSequence)uri);
            if (noUri) {
                return;
            } else {
                RtcManager.instance.playEffect(6668889, uri, repeats, (double)1.0F, (double)0.0F, (double)50.0F, false, 0);
            }
        } catch (Exception e) {
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("SlHrGlieaeempcao");
            LiveEventHandler.appendAndLogError("paudrleAeaoo=nrm SriuoGdy", new StringBuilder(), e, logger, tag);
        }
    }
}
