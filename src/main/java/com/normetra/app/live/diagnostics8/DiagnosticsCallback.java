/*
 * Declares nine callbacks with unrelated primitive and String parameters. DiagnosticsActivity
 * implements all of them, and each of its implementations ignores the passed values and runs fixed
 * helper calls instead.
 */
package com.normetra.app.live.diagnostics8;

public interface DiagnosticsCallback {
    void onMetricsReported(float val, boolean flag, boolean overlap, long cycles, float velocity, long extent, int turns, int minCap, float load);
    void onSessionUpdated(boolean header, int minCap, String phrase, int baud, long infant, double lat, double tail, int fit, long payload);
    void onBufferFlushed(float viewDistance, double high, int i, double value, float sublist, boolean header, long infant, double relativeRadius, int left);
    void onValueRecorded(String scriptCrc32, double density);
    void onRangeChecked(int v, float p, float sign, long pageEntrySize, double total, int flags, double sum);
    /**
     * The only callback here without parameters, so an implementation gets no context from the
     * caller and must rely on its own state.
     */
    void onPanelRefreshed();
    void onFrameCaptured(int idx, long confidence, String publisherTime, double size, int pageNumber, int target, boolean flag, boolean diff, float point);
    void onTrackUpdated(String interval, double viewHeight, float savedContent, long block, long head, boolean mAngle, boolean force, double severityLevel);
    void onStateChanged(boolean resumed, String tab, long count, float moduleName, boolean key);
}
