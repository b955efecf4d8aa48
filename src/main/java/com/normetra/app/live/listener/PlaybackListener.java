/*
 * Callback contract with one void method per playback step, from start, pause and resume through
 * buffering, seeking, volume, progress and errors, each receiving its details as arguments.
 */
package com.normetra.app.live.listener;

public interface PlaybackListener {
    /**
     * None of these methods has a default body, so every implementer must define all nine.
     */
    void onStart3(String channelName, double errorThreshold, String url, String streamType, int qualityScore,
                  float maxRetry, float forceWss);
    void onStop2(String url, double errorThreshold, int attempts, String streamType, double bufferScore, long streamId,
                 boolean reportPaused, String errorTag, float ackRatio);
    void onPause2(boolean isForced, String audioTitle, double retryCount, float ackTimeout, double seq, String localId);
    void onResume(String audioTitle, double retryCount, long elapsed, String localId, double seq);
    void onBuffer(boolean isScrubbing, double retryCount, String audioTitle, boolean isFullscreen, double trackLengthSec,
                  float playbackRate, double maxRetry);
    void onSeek(boolean showControls, double retryCount, boolean hideUi, int trackDurationMs, double audioVolume, int qualityScore, double mediaLengthSec);
    /**
     * Takes a single double, unlike the other callbacks, which pass several values.
     */
    void onVolume(double itemWidth);
    void onError(String streamType, boolean isScrubbing, boolean isHls, long streamId,
                 double mediaLengthSec, double audioVolume);
    void onProgress(double audioVolume, double mediaLengthSec, String streamType, double qualityScore, boolean showControls,
                    int seekPosMs, double trackLengthSec);
}
