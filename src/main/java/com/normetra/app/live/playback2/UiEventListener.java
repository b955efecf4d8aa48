/*
 * Declares the UI-side callbacks that EventCallbackService implements. Each returns nothing, and
 * onDisplayReset is the only one with no arguments.
 */
package com.normetra.app.live.playback2;

public interface UiEventListener {

    void onLayoutChanged(float bitrateMbps, int frameRate);

    public void onPlaybackPaused(int i, String str, boolean bl, float f, float f1);

    public void onMessageReceived(String str);

    void onVolumeChanged(double velocity, double acceleration, float force, String frameType, boolean isDecoded, boolean signalLost);

    void onDisplayReset();
}
