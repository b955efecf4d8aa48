/*
 * Declares seven screen-level callbacks: orientation and device details, battery, progress ticks,
 * volume, initialization timings, recurrence and scroll metrics. SampleScreenActivity implements
 * every one of them together with PlayerEventListener, and each returns nothing, so any effect
 * comes from the implementer's own work.
 */
package com.normetra.app.live.samplescreen;

public interface ScreenEventListener {
    void onOrientationChanged(boolean isPortrait, String deviceType, int deviceCount, long audioCaptureSyncOffset, String accessibilityStatus, String apiLevel,  String buildVersion, double heapMemoryStorage,float externalMemoryStorage);
    void onBatteryReport(float totalMemory, String batteryStatus, float batteryPercentage);
    void onProgressTick(int progress);
    void onVolumeChanged(long mediaId, boolean canSkipBackward, double bufferYieldFactor, boolean audioServicesDisabled,String initStatus, int initStatusCode);
    void onInitReport(float preInitMs, String postInitMs, int initTotalMs);
    void onRecurrenceUpdate(String frequency, int occurrencesRemaining);
    void onScrollChanged(float cpuUsagePercental, int recentCrashCount, String engagementScore,int repeatedViewCount);
}
