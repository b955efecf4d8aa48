/*
 * Logs each playback completion and forwards event 13 to the owning AudioPlayer's listener only
 * while that player is prepared, so completions after an error-driven reset are dropped.
 */
package app.audio;

import android.media.MediaPlayer;
import android.util.Log;

import app.util3.AppUtils;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer player;

    public CompletionListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.i(AudioPlayer.TAG, AppUtils.unscramble("sProtd puellCnmyoeaneo"));
        AudioPlayer player = this.player;
        if (player.prepared) {
            player.dispatchEvent(13);
        }
    }
}
