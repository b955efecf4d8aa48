/*
 * Declares nine void callbacks that take status, timing, ratio, scale, count and label values. It
 * fixes only their signatures, so any call order, threading rule or meaning of the values belongs
 * to the implementing classes.
 */
package com.normetra.app.live.diagnostics;

public interface ProbeListener {
    void setThreshold(double threshold);

    void onStatusChanged(String status, int code, int level, double scale, int count);

    void reportMetrics(long delay, float ratio, long timeout, float weight, boolean enabled, boolean active, int count);

    void notifyEvent(String tag, boolean flag, boolean enabled, float ratio, float weight, String label, double scale, int count);

    void recordSample(String name, long timeout, double scale, double offset, int count, boolean flag, double ratio, int level, String tag);

    void flush2();

    void reset();

    void logProgress(float ratio, double scale, int count, double offset, long delay, boolean flag, String label);

    void submitReport(String title, String label, double scale, float ratio, boolean enabled, String tag);
}
