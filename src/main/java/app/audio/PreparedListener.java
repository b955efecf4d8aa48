/*
 * Once asynchronous preparation finishes, marks the owning AudioPlayer prepared, dispatches event
 * 10 and starts playback.
 */
package app.audio;

import android.media.MediaPlayer;
import android.util.Log;

import app.util3.AppUtils;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer player;

    public PreparedListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.i(AudioPlayer.TAG, AppUtils.unscramble("sPrred puealPneyodanrO"));
        AudioPlayer player = this.player;
        // Set before start so that a completion arriving afterwards is reported.
        player.prepared = true;

        player.dispatchEvent(10);
        this.player.start();
    }
}
