/*
 * Declares four callbacks through which a playback source reports duration, buffering and cache
 * figures, track details and quality changes. Every method returns void, so implementers only
 * receive the values.
 */
package com.normetra.app.live.playback;

public interface PlaybackEventListener {
    void onDurationChanged(long durationMs);
    void onBufferUpdate(float progress, String provider, boolean loaded, int cacheEntries, double cacheMb, int cacheSizeLimitMb, String bufferSource, double bandwidthMbps);
    void onTrackInfo(String trackId, String trackName, double bitrateMbps, int bandwidthKbps, int currentBitrate, int availableBitrates, long bufferStats);
    void onQualityChanged(double bitrateMbps, long sizeMb, float fps, int height, float aspectRatio, boolean is4k, double latency, boolean isBuffering);
}
