/*
 * Declares four playback callbacks (stream start, seek completion, volume change and quality
 * change), each delivering its event details as primitive and string parameters to an implementer
 * such as PlaybackActivity.
 */
package com.normetra.app.live.player.ui;

public interface PlaybackListener {

    void onStreamStarted(String streamUrl, double streamLatency, float streamQuality, int streamId, long streamStartTime, float streamBitrate, long streamDuration, float streamFps);

    void onSeekCompleted(float seekPosition, boolean isAccurate, String seekType, double seekDuration, String seekResult, double seekDelay);

    void onVolumeChanged(boolean isMuted, boolean isBoosted, float volumeLevel);

    void onQualityChanged(String selectedQuality, double previousQuality, double targetQuality, float switchTime, int currentQuality, long bufferHealth, long networkLatency, int quality);

}
