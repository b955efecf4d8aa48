/*
 * Two callbacks report a seek position in milliseconds and progress as a percent.
 */
package com.normetra.app.live.playback;

public interface PositionListener {
    void onSeek(long positionMs);
    void onProgress(double percent);
}
