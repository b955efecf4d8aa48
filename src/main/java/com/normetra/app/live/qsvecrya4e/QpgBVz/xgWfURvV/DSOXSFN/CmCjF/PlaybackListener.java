/*
 * Declares the callbacks a playback source can raise: player ready, track start, position and
 * buffer progress, completion, errors, status codes and loaded metadata. It holds no state and
 * fixes no call order, so each implementer decides what every callback does.
 */
package com.normetra.app.live.qsvecrya4e.QpgBVz.xgWfURvV.DSOXSFN.CmCjF;

public interface PlaybackListener {

    void onPlayerReady(String playerId, boolean autoPlay, long timestamp);

    void onTrackStarted(long duration, String trackUrl);

    void onPositionChanged(double position, long duration, long bufferedStart, long bufferedEnd);

    void onBufferUpdate(double progress, double total, double speed,
                        float latency, double bandwidth, int qualityLevel, boolean seamless);

    void onComplete(float score);

    void onError(int code, String message);

    void onStatusChanged(int status);

    void onMetadataLoaded(String videoId, boolean hd, float aspectRatio,
                          boolean isLive, float minBitrate, long totalDuration, boolean drm);
}
