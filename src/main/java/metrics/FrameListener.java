/*
 * Receives one frame's FrameMetrics per window id, with CPU and total durations in milliseconds.
 */
package metrics;

import android.view.FrameMetrics;

public interface FrameListener {
    void onFrame(String windowId, FrameMetrics metrics, float cpuTimeMs, float totalDurationMs);
}
