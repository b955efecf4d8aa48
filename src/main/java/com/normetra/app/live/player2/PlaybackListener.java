/*
 * Defines nine void callbacks whose arguments are only primitives and strings, so an implementer
 * gets each event's data by value and returns nothing to the caller. PlaybackService is the
 * implementation shown here; it keeps no fields, so these callbacks may arrive in any order.
 */
package com.normetra.app.live.player2;

public interface PlaybackListener {
    void onSessionUpdate(float ratio, String label, long startTime, long endTime, long bytesIn, long bytesOut, float rate);
    void onFrameDecoded(float posX, int frameIndex, float posY, boolean keyFrame, long timestamp, boolean flagged, String codec, long duration);
    void onBufferChanged(int level, boolean active, String source, float fill);
    void onSignalLevel(int strength, double low, double high);
    void onStreamClosed(String streamId, String reason, long code, double ratio, boolean clean, long elapsed, int retries, float quality, int extra);
    void onVolumeChanged(float volume, boolean muted);
    void onTimeSync(long serverTime, long localTime, double drift);
    void onQualityChanged(long bitrate, boolean flag, float ratio, long start, long end, double ratio2);
    void onMetadataReceived(long id, int count, float ratio, String nameA, String nameB);
}
