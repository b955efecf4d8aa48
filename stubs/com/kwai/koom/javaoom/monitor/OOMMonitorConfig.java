package com.kwai.koom.javaoom.monitor;

import com.kwai.koom.base.MonitorConfig;

/**
 * Stand-in for the KOOM memory monitor's settings, which no registry serves: the thresholds that OOMMonitor
 * checks on each loop, how often and how many times per app version it may dump the heap, and where the
 * dumps and reports go.
 */
public final class OOMMonitorConfig extends MonitorConfig {
    public final int fdThreshold;
    public final int vssSizeThresholdKb;
    public final int maxOverThresholdCount;
    public final int analysisMaxTimesPerVersion;
    public final long analysisPeriodPerVersionMs;
    public final float deviceMemoryThreshold;
    public final int forceDumpJavaHeapDeltaThresholdKb;
    public final float forceDumpJavaHeapMaxThreshold;
    public final long loopIntervalMs;
    public final boolean enableHprofDumpAnalysis;
    public final OOMHprofUploader hprofUploader;
    public final OOMReportUploader reportUploader;

    OOMMonitorConfig(Builder b) {
        fdThreshold = b.fdThreshold;
        vssSizeThresholdKb = b.vssSizeThreshold;
        maxOverThresholdCount = b.maxOverThresholdCount;
        analysisMaxTimesPerVersion = b.analysisMaxTimesPerVersion;
        analysisPeriodPerVersionMs = b.analysisPeriodPerVersion;
        deviceMemoryThreshold = b.deviceMemoryThreshold;
        forceDumpJavaHeapDeltaThresholdKb = b.forceDumpJavaHeapDeltaThreshold;
        forceDumpJavaHeapMaxThreshold = b.forceDumpJavaHeapMaxThreshold;
        loopIntervalMs = b.loopInterval;
        enableHprofDumpAnalysis = b.enableHprofDumpAnalysis;
        hprofUploader = b.hprofUploader;
        reportUploader = b.reportUploader;
    }

    public static final class Builder {
        private int fdThreshold = 1000;
        private int vssSizeThreshold = 3650000;
        private int maxOverThresholdCount = 3;
        private int analysisMaxTimesPerVersion = 5;
        private long analysisPeriodPerVersion = 15L * 24 * 60 * 60 * 1000;
        private float deviceMemoryThreshold = 0.05f;
        private int forceDumpJavaHeapDeltaThreshold = 350 * 1000;
        private float forceDumpJavaHeapMaxThreshold = 0.9f;
        private long loopInterval = 15000L;
        private boolean enableHprofDumpAnalysis = true;
        private OOMHprofUploader hprofUploader;
        private OOMReportUploader reportUploader;

        public Builder setFdThreshold(int value) { fdThreshold = value; return this; }

        /** In kB, as /proc/self/status gives VmSize. */
        public Builder setVssSizeThreshold(int value) { vssSizeThreshold = value; return this; }

        public Builder setMaxOverThresholdCount(int value) { maxOverThresholdCount = value; return this; }

        public Builder setAnalysisMaxTimesPerVersion(int value) { analysisMaxTimesPerVersion = value; return this; }

        public Builder setAnalysisPeriodPerVersion(int value) { analysisPeriodPerVersion = value; return this; }

        /** The share of device memory still available below which the device counts as short. */
        public Builder setDeviceMemoryThreshold(float value) { deviceMemoryThreshold = value; return this; }

        /** In kB: a heap growth this large between two loops forces a dump at once. */
        public Builder setForceDumpJavaHeapDeltaThreshold(int value) { forceDumpJavaHeapDeltaThreshold = value; return this; }

        /** The share of the maximum Java heap in use above which the heap counts as over. */
        public Builder setForceDumpJavaHeapMaxThreshold(float value) { forceDumpJavaHeapMaxThreshold = value; return this; }

        public Builder setLoopInterval(long value) { loopInterval = value; return this; }

        public Builder setEnableHprofDumpAnalysis(boolean value) { enableHprofDumpAnalysis = value; return this; }

        public Builder setHprofUploader(OOMHprofUploader value) { hprofUploader = value; return this; }

        public Builder setReportUploader(OOMReportUploader value) { reportUploader = value; return this; }

        public OOMMonitorConfig build() {
            return new OOMMonitorConfig(this);
        }
    }
}
