/*
 * Handles MediaPlayer errors by logging the what code, resetting the owning AudioPlayer and
 * dispatching event 14.
 */
package app.audio;

import Hashing.ListAppender;

import android.media.MediaPlayer;
import android.util.Log;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioPlayer player;

    public ErrorListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        String message = ListAppender.appendInt("sProuyrn  eorale:dr", new StringBuilder(), what);
        Log.i(AudioPlayer.TAG, message);

        AudioPlayer player = this.player;
        player.reset();
        player.dispatchEvent(14);
        // Returning false makes MediaPlayer also call the completion callback, which then finds
        // prepared cleared by the reset.
        return false;
    }
}
