/*
 * Declares callbacks for changes in playback state and in volume.
 */
package com.normetra.app.live.chat.callback;

public interface MediaStateListener {

    void onMediaStateChanged(boolean stereo, long seekedMs, int playbackSpeed, long currentPositionMs, boolean synced, double bufferedPercent, boolean adCuePoints);

    void onVolumeChanged(double volumePercent, int streamType, int index, double maxVolume, boolean leftAudio, int volIndex);

}
