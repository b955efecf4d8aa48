package app.player2;

/**
 * Told of the player's events by PlayerController. Each callback does nothing unless overridden, so a
 * listener overrides only those it needs.
 */
public interface PlayerCallback {
    default void onPlaybackStateChanged(String state) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onPlayerError(Exception error) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onPositionChanged(long position, long duration) {
    }

    default void onUrlChanged(String url) {
    }
}
