/*
 * Declares a single callback that reports buffering, mute, position, looping, track and duration
 * together.
 */
package com.normetra.app.live.diagnostics5.ui.screens.status.playback;

public interface StatusListener {
    void onPlaybackStatusChanged(
            boolean isBuffering, boolean isMuted, long position, boolean isLooping, String track, long duration
    );
}
