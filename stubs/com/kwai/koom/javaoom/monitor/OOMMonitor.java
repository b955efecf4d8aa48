package com.kwai.koom.javaoom.monitor;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;

import com.kwai.koom.base.CommonConfig;
import com.kwai.koom.base.MonitorManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Stand-in for the KOOM memory monitor's Java heap watcher, which no registry serves. On a background
 * thread it checks, every loop interval, the Java heap in use, its growth, the open file descriptors, the
 * virtual memory size and the device's free memory against OOMMonitorConfig. After maxOverThresholdCount
 * loops in a row over a threshold (or at once on a large heap growth) it dumps the heap to a file, hands it
 * to the hprof uploader when analysis is enabled, and writes a report for the report uploader. Dumps per
 * app version are limited to analysisMaxTimesPerVersion within analysisPeriodPerVersion.
 */
public final class OOMMonitor {
    private static final Object LOCK = new Object();
    private static HandlerThread thread;
    private static Handler handler;
    private static int overCount;
    private static long lastUsedHeap = -1;

    private static final Runnable LOOP = new Runnable() {
        @Override
        public void run() {
            OOMMonitorConfig config = MonitorManager.getMonitorConfig(OOMMonitorConfig.class);
            if (config == null) {
                return;
            }
            check(config);
            Handler h = handler;
            if (h != null) {
                h.postDelayed(this, config.loopIntervalMs);
            }
        }
    };

    private OOMMonitor() {
    }

    /**
     * Starts (or restarts) the loop after delayMillis. clearQueue drops a pending loop first; postAtFront
     * runs the first check before other queued work of the monitor's thread.
     */
    public static void startLoop(boolean clearQueue, boolean postAtFront, long delayMillis) {
        if (!MonitorManager.isApplicationCreated()) {
            throw new IllegalStateException("MonitorManager.onApplicationCreate must come first");
        }
        synchronized (LOCK) {
            if (thread == null) {
                thread = new HandlerThread("koom-oom-monitor");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            if (clearQueue) {
                handler.removeCallbacks(LOOP);
            }
            if (postAtFront && delayMillis <= 0) {
                handler.postAtFrontOfQueue(LOOP);
            } else {
                handler.postDelayed(LOOP, delayMillis);
            }
        }
    }

    static void check(OOMMonitorConfig config) {
        CommonConfig common = MonitorManager.getCommonConfig();
        Application app = common.application;
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        float heapRatio = used / (float) runtime.maxMemory();
        long deltaKb = lastUsedHeap < 0 ? 0 : (used - lastUsedHeap) / 1024;
        lastUsedHeap = used;
        int fdCount = countFds();
        long vssKb = readVmSizeKb();
        float deviceFree = deviceFreeRatio(app);

        String reason = null;
        if (heapRatio > config.forceDumpJavaHeapMaxThreshold) {
            reason = "heap";
        } else if (fdCount > config.fdThreshold) {
            reason = "fd";
        } else if (vssKb > config.vssSizeThresholdKb) {
            reason = "vss";
        } else if (deviceFree >= 0 && deviceFree < config.deviceMemoryThreshold) {
            reason = "device_memory";
        }
        boolean force = deltaKb > config.forceDumpJavaHeapDeltaThresholdKb;
        overCount = reason == null ? 0 : overCount + 1;
        if (!force && overCount < config.maxOverThresholdCount) {
            return;
        }
        overCount = 0;
        if (!takeDumpSlot(app, common, config)) {
            return;
        }
        dump(app, config, force ? "heap_delta" : reason, used, runtime.maxMemory(), fdCount, vssKb, deviceFree);
    }

    private static boolean takeDumpSlot(Application app, CommonConfig common, OOMMonitorConfig config) {
        String version = common.versionNameInvoker == null ? "" : common.versionNameInvoker.invoke();
        SharedPreferences prefs = app.getSharedPreferences("koom_oom_monitor", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        int times = prefs.getInt("times", 0);
        long first = prefs.getLong("first", now);
        if (!version.equals(prefs.getString("version", null)) || now - first > config.analysisPeriodPerVersionMs) {
            times = 0;
            first = now;
        }
        if (times >= config.analysisMaxTimesPerVersion) {
            return false;
        }
        prefs.edit().putString("version", version).putInt("times", times + 1).putLong("first", first).apply();
        return true;
    }

    private static void dump(Application app, OOMMonitorConfig config, String reason, long used, long max,
                             int fdCount, long vssKb, float deviceFree) {
        File dir = new File(app.getCacheDir(), "koom");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        long time = System.currentTimeMillis();
        File hprof = new File(dir, time + ".hprof");
        try {
            Debug.dumpHprofData(hprof.getAbsolutePath());
        } catch (IOException | RuntimeException e) {
            hprof.delete();
        }
        if (hprof.exists() && config.enableHprofDumpAnalysis && config.hprofUploader != null) {
            config.hprofUploader.upload(hprof, OOMHprofUploader.HprofType.ORIGIN);
        }
        String content = "{\"reason\":\"" + reason + "\",\"time\":" + time + ",\"usedHeap\":" + used
                + ",\"maxHeap\":" + max + ",\"fdCount\":" + fdCount + ",\"vssKb\":" + vssKb
                + ",\"deviceFreeRatio\":" + deviceFree + ",\"hprof\":\"" + (hprof.exists() ? hprof.getName() : "")
                + "\"}";
        File report = new File(dir, time + ".json");
        try (Writer writer = new FileWriter(report)) {
            writer.write(content);
        } catch (IOException e) {
            return;
        }
        if (config.reportUploader != null) {
            config.reportUploader.upload(report, content);
        }
    }

    private static int countFds() {
        String[] fds = new File("/proc/self/fd").list();
        return fds == null ? 0 : fds.length;
    }

    private static long readVmSizeKb() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("VmSize:")) {
                    return Long.parseLong(line.substring(7).replace("kB", "").trim());
                }
            }
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
        return 0;
    }

    private static float deviceFreeRatio(Application app) {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return -1;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.totalMem <= 0 ? -1 : info.availMem / (float) info.totalMem;
    }
}
