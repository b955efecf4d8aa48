/*
 * Receives each integer event code that AudioPlayer.dispatchEvent forwards.
 */
package app.audio;

public interface PlaybackListener {
    void onEvent(int event);
}
