/*
 * Samples Java heap, native heap and PSS memory of the current process through a BatchAggregator.
 * It raises an alert when Java heap use passes 85% or 97% of its maximum, and summarises each
 * window of samples into one report. attach must run first: it builds the sampler and, in
 * processes whose name lacks a given marker, caches in DebugFlags the ActivityManager that onTick
 * reads. onTick appends one value per metric to a shared map of lists, onWindowEnd posts their
 * minimums, maximums and 90th percentiles with code 1025, and detectIssue passes results the base
 * class leaves open to MemoryReportSender.
 */
package app.memory;

import analytics2.DetectIssueStatus;
import analytics2.DetectResult;

import app.feedback.ProcessLabels;
import app.game.request.PluginHost;
import app.gaze.AbstractGazeComponent;
import app.gaze.GazeComponent;
import app.gaze.GazeListener;
import app.ui.theme.DebugFlags;
import app.util3.AppUtils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Debug;


import memcfg.MemoryConfig;

import com.normetra.lib.goldeneye.memorycanary.model.JavaMemInfo;
import com.normetra.lib.goldeneye.memorycanary.model.MemInfo;
import com.normetra.lib.goldeneye.memorycanary.model.NativeMemInfo;
import com.normetra.lib.goldeneye.memorycanary.model.PssInfo;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;

import scheduling.BatchAggregator;
import scheduling.TaskRegistry;

/**
 * attach passes this instance to the sampler as its listener, and onTick and onWindowEnd both work
 * on one LinkedHashMap of per-metric LinkedLists, keyed by unscrambled metric names.
 */
public final class MemoryMonitor extends AbstractGazeComponent implements BatchAggregator.BatchListener<Long> {

    /**
     * Supplies the sampler's periodMs and windowMs in attach; MemoryReportSender also reads
     * windowMs to space background reports at least half a window apart.
     */
    public final MemoryConfig config;
    /**
     * Built once per instance from a fixed prefix and an unscrambled suffix; only getTag2 returns
     * it, while alerts and plugin lookups use getTag.
     */
    public final String tagPrefix;

    /**
     * Null until attach creates it; start and onChanged read its started flag and task ids
     * directly.
     */
    public BatchAggregator<Long> sampler;
    /**
     * Wall-clock millis of the last background report, written by MemoryReportSender; starting at
     * 0 means the first background report is never throttled.
     */
    public long lastReportTime;

    /**
     * Stores the config and passes enabled to the base component; the sampler is not built until
     * attach.
     */
    public MemoryMonitor(MemoryConfig config, boolean enabled) {
        super(enabled);
        this.config = config;
        this.tagPrefix = "GE#" + AppUtils.unscramble("MnaCGaeyrzmae");
    }

    /**
     * Delegates to the int constructor, so the result has a default MemoryConfig and is enabled.
     */
    public MemoryMonitor() {
        this(0);
    }

    /**
     * Builds a default MemoryConfig with enabled set to true; the alert and summary paths create
     * instances this way when the host has no plugin under the tag.
     */
    public MemoryMonitor(int flags) {
        this(new MemoryConfig(), true);
    }

    @Override
    public void attach(Application application, GazeListener gazeListener) {
        MemoryConfig config = this.config;
        // The sampler is created here, not in a constructor. start() and onChanged dereference it,
        // so attach must run before either.
        this.sampler = new BatchAggregator<>(config.periodMs, config.windowMs, this);
        // The memory-class setup below runs only when the process name does not contain the
        // unscrambled marker; onTick reads DebugFlags.activityManager as set here.
        if (!StringsKt.contains(ProcessLabels.getProcessName(application), AppUtils.unscramble(":_yeahlpsiansa"), false)) {
            DebugFlags.context = application;
            DebugFlags.initialized = true;
            // Prefers the context stored in DebugFlags, otherwise the plugin host's context, which
            // is null when no host instance exists.
            Context context;
            if (DebugFlags.initialized) {
                context = DebugFlags.context;
            } else {
                PluginHost host = PluginHost.Companion.getInstance();
                context = host != null ? host.context : null;
            }
            Object service = null;
            if (context != null) {
                service = context.getSystemService(AppUtils.unscramble("aiitvyct"));
            }
            // Cached for onTick, which queries per-process memory info through this
            // ActivityManager.
            DebugFlags.activityManager = (ActivityManager) service;
            // Both memory classes are read once here and kept in static DebugFlags fields.
            DebugFlags.memoryClass = DebugFlags.activityManager.getMemoryClass();
            DebugFlags.largeMemoryClass = DebugFlags.activityManager.getLargeMemoryClass();
        }
        // The base attach runs only after the sampler and DebugFlags are set up.
        super.attach(application, gazeListener);
    }

    @Override
    public void start() {
        BatchAggregator<Long> sampler = this.sampler;
        if (!sampler.started) {
            sampler.start();
        }
        super.start();
    }

    /**
     * Ignored until the component is started. A true isBackground starts sampling; false stops it
     * by clearing started and cancelling the periodic task and, if one is pending, the window
     * flush task.
     */
    @Override
    public void onChanged(boolean isBackground) {
        if(isStarted()) {
            if (isBackground) {
                sampler.start();
            } else {
                BatchAggregator<Long> sampler = this.sampler;
                if (sampler.started) {
                    sampler.started = false;
                    TaskRegistry.cancel(sampler.taskId);
                    // Zero marks no scheduled task, the convention the flushTaskId check below
                    // relies on.
                    sampler.taskId = 0;
                    int windowTaskId = sampler.flushTaskId;
                    if (windowTaskId != 0) {
                        TaskRegistry.cancel(windowTaskId);
                        sampler.flushTaskId = 0;
                    }
                }
            }
        }
    }

    /**
     * Takes one sample of every metric: PSS via the ActivityManager and via Debug.MemoryInfo,
     * combined into a MemInfo whose cost time is how long the reads took. A Java heap ratio above
     * 0.97 posts code 1027, otherwise above 0.85 posts 1026, each only when a PluginHost instance
     * exists; then every available value is appended to its list in data.
     */
    @Override
    public void onTick(LinkedHashMap<String, LinkedList<Long>> data) {
        long startTime = System.currentTimeMillis();
        // The returned array matches the single pid passed; an empty array falls back to a PssInfo
        // built from 0.
        Debug.MemoryInfo[] processMemoryInfo = DebugFlags.activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
        Debug.MemoryInfo processInfo;
        if (processMemoryInfo.length == 0) {
            processInfo = null;
        } else {
            processInfo = processMemoryInfo[0];
        }
        PssInfo processPss = processInfo != null ? PssInfo.Companion.from(processInfo) : new PssInfo(0);
        // A second reading of this process through Debug, kept as the debug PSS next to the
        // ActivityManager reading.
        Debug.MemoryInfo debugInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(debugInfo);
        PssInfo debugPss = PssInfo.Companion.from(debugInfo);
        MemInfo memInfo = new MemInfo(processPss, debugPss);
        // Cost covers both memory queries and the MemInfo construction, measured from startTime.
        memInfo.setCostTime(System.currentTimeMillis() - startTime);
        JavaMemInfo javaMemInfo = memInfo.getJavaMemInfo();
        if (javaMemInfo != null) {
            // Example: 900 used of a 1000 max gives 0.9, which passes only the 0.85 check and
            // posts 1026; 980 of 1000 gives 0.98 and posts 1027 alone, because the checks form an
            // if/else chain.
            double ratio = (double) javaMemInfo.getUsed() / javaMemInfo.getMax();
            if (ratio > 0.97) {
                if (PluginHost.Companion.getInstance() != null) {
                    long used = javaMemInfo.getUsed();
                    long max = javaMemInfo.getMax();
                    String tag = AppUtils.unscramble("myaonryacrm_e");
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair<>(AppUtils.unscramble("juvdea_sa"), Long.valueOf(used));
                    pairs[1] = new Pair<>(AppUtils.unscramble("jmav_xaa"), Long.valueOf(max));
                    LinkedHashMap extras = kotlin.collections.MapsKt.linkedMapOf(pairs);
                    PluginHost host = PluginHost.Companion.getInstance();
                    GazeComponent component;
                    // Uses the plugin registered under the monitor tag as the result's component,
                    // or a fresh default MemoryMonitor when there is no host or no such plugin.
                    if (host == null || (component = host.findPluginByTag(AppUtils.unscramble("myaonryacrm_e"))) == null) {
                        component = new MemoryMonitor(0);
                    }
                    // The alert carries used and max as Long values under the same keys onTick
                    // uses for its sample lists, plus the process name of the host's application.
                    PluginHost.postToMainThread(new DetectResult(1027, tag, extras, component, ProcessLabels.getProcessName(host != null ? host.getApplication() : null), System.currentTimeMillis()), null);
                }
            } else if (ratio > 0.85) {
                if (PluginHost.Companion.getInstance() != null) {
                    long used = javaMemInfo.getUsed();
                    long max = javaMemInfo.getMax();
                    String tag = AppUtils.unscramble("myaonryacrm_e");
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair<>(AppUtils.unscramble("juvdea_sa"), Long.valueOf(used));
                    pairs[1] = new Pair<>(AppUtils.unscramble("jmav_xaa"), Long.valueOf(max));
                    LinkedHashMap extras = kotlin.collections.MapsKt.linkedMapOf(pairs);
                    PluginHost host = PluginHost.Companion.getInstance();
                    GazeComponent component;
                    if (host == null || (component = host.findPluginByTag(AppUtils.unscramble("myaonryacrm_e"))) == null) {
                        component = new MemoryMonitor(0);
                    }
                    PluginHost.postToMainThread(new DetectResult(1026, tag, extras, component, ProcessLabels.getProcessName(host != null ? host.getApplication() : null), System.currentTimeMillis()), null);
                }
            }
            // Samples are appended whether or not an alert fired; each list is created on first
            // use, so onWindowEnd sees one entry per tick that had Java heap info.
            String usedKey = AppUtils.unscramble("juvdea_sa");
            LinkedList<Long> usedList = data.get(usedKey);
            if (usedList == null) {
                usedList = new LinkedList<>();
                data.put(usedKey, usedList);
            }
            usedList.add(Long.valueOf(javaMemInfo.getUsed()));
            String maxKey = AppUtils.unscramble("jmav_xaa");
            LinkedList<Long> maxList = data.get(maxKey);
            if (maxList == null) {
                maxList = new LinkedList<>();
                data.put(maxKey, maxList);
            }
            maxList.add(Long.valueOf(javaMemInfo.getMax()));
        }

        // Native used and total go into their own two lists, skipped for the tick when
        // getNativeMemInfo returns null.
        NativeMemInfo nativeMemInfo = memInfo.getNativeMemInfo();
        if (nativeMemInfo != null) {
            String usedKey = AppUtils.unscramble("ned_tesavui");
            LinkedList<Long> usedList = data.get(usedKey);
            if (usedList == null) {
                usedList = new LinkedList<>();
                data.put(usedKey, usedList);
            }
            usedList.add(Long.valueOf(nativeMemInfo.getUsed()));
            String totalKey = AppUtils.unscramble("nepe_si_vzaeitha");
            LinkedList<Long> totalList = data.get(totalKey);
            if (totalList == null) {
                totalList = new LinkedList<>();
                data.put(totalKey, totalList);
            }
            totalList.add(Long.valueOf(nativeMemInfo.getTotal()));
        }
        // Total PSS from the Debug reading and from the ActivityManager reading go into separate
        // lists.
        PssInfo debugPssInfo = memInfo.getDebugPssInfo();
        if (debugPssInfo != null) {
            String key = AppUtils.unscramble("dPob_etglausts");
            LinkedList<Long> list = data.get(key);
            if (list == null) {
                list = new LinkedList<>();
                data.put(key, list);
            }
            list.add(Long.valueOf(debugPssInfo.getTotalPss()));
        }
        PssInfo processPssInfo = memInfo.getProcessPssInfo();
        if (processPssInfo != null) {
            String key = AppUtils.unscramble("asasltPs_tmo");
            LinkedList<Long> list = data.get(key);
            if (list == null) {
                list = new LinkedList<>();
                data.put(key, list);
            }
            list.add(Long.valueOf(processPssInfo.getTotalPss()));
        }
    }

    /**
     * Reduces the window's lists to summary numbers: Java max takes its smallest sample; Java and
     * native used take minimum, maximum and 90th percentile; native total and both PSS totals take
     * their minimum. A missing or empty list gives 0 for each figure. All values become strings in
     * one extras map posted with code 1025, the only code MemoryReportSender turns into an event.
     */
    @Override
    public void onWindowEnd(LinkedHashMap data) {
        List jvJmav = (List) data.get(AppUtils.unscramble("jmav_xaa"));
        Long jmavValue = jvJmav != null ? CollectionsKt.minOrNull((Iterable<Long>) jvJmav) : null;
        long jmav = jmavValue != null ? jmavValue : 0L;
        List jvUsed = (List) data.get(AppUtils.unscramble("juvdea_sa"));
        Long jUsedMinValue = jvUsed != null ? CollectionsKt.minOrNull((Iterable<Long>) jvUsed) : null;
        long jUsedMin = jUsedMinValue != null ? jUsedMinValue : 0L;
        List jvUsed2 = (List) data.get(AppUtils.unscramble("juvdea_sa"));
        Long jUsedMaxValue = jvUsed2 != null ? CollectionsKt.maxOrNull((Iterable<Long>) jvUsed2) : null;
        long jUsedMax = jUsedMaxValue != null ? jUsedMaxValue : 0L;
        List jvUsed3 = (List) data.get(AppUtils.unscramble("juvdea_sa"));
        // 90th percentile, linearly interpolated between neighbouring samples
        double jUsedAvg = 0.0;
        if (jvUsed3 != null) {
            // Sorting happens on a toArray copy, so this step does not reorder the map's list.
            // Example with 5 samples: position 4 × 0.9 = 3.6, index 3, weight 0.6, so the result
            // is 0.4 × the fourth smallest plus 0.6 × the largest.
            Long[] datas = (Long[]) jvUsed3.toArray(new Long[0]);
            int count = datas.length;
            if (count != 0) {
                Arrays.sort(datas);
                double position = (count - 1) * 0.9;
                int index = (int) Math.floor(position);
                double weight = position - index;
                // Zero weight lands exactly on a sample, as with a single sample where position is
                // 0; reading index + 1 there would run past the array's end.
                if (weight == 0.0) {
                    jUsedAvg = datas[index].doubleValue();
                } else {
                    jUsedAvg = datas[index].doubleValue() * (1 - weight) + datas[index + 1].doubleValue() * weight;
                }
            }
        }

        // Leaves the Java used list in the map sorted ascending, after the percentile was taken
        // from its copy.
        List jvUsed4 = (List) data.get(AppUtils.unscramble("juvdea_sa"));
        if (jvUsed4 != null) {
            CollectionsKt.sort(jvUsed4);
        }

        List nvTotal = (List) data.get(AppUtils.unscramble("nepe_si_vzaeitha"));
        Long nTotalValue = nvTotal != null ? CollectionsKt.minOrNull((Iterable<Long>) nvTotal) : null;
        long nTotal = nTotalValue != null ? nTotalValue : 0L;
        List nvUsed = (List) data.get(AppUtils.unscramble("ned_tesavui"));
        Long nUsedMinValue = nvUsed != null ? CollectionsKt.minOrNull((Iterable<Long>) nvUsed) : null;
        long nUsedMin = nUsedMinValue != null ? nUsedMinValue : 0L;
        List nvUsed2 = (List) data.get(AppUtils.unscramble("ned_tesavui"));
        Long nUsedMaxValue = nvUsed2 != null ? CollectionsKt.maxOrNull((Iterable<Long>) nvUsed2) : null;
        long nUsedMax = nUsedMaxValue != null ? nUsedMaxValue : 0L;
        List nvUsed3 = (List) data.get(AppUtils.unscramble("ned_tesavui"));
        // The native used list is sorted in place before it is copied for the percentile, so it
        // too stays sorted ascending in the map.
        if (nvUsed3 != null) {
            CollectionsKt.sort(nvUsed3);
        }
        List nvUsed4 = (List) data.get(AppUtils.unscramble("ned_tesavui"));
        // 90th percentile, linearly interpolated between neighbouring samples
        double nUsedAvg = 0.0;
        if (nvUsed4 != null) {
            Long[] datas = (Long[]) nvUsed4.toArray(new Long[0]);
            int count = datas.length;
            if (count != 0) {
                Arrays.sort(datas);
                double position = (count - 1) * 0.9;
                int index = (int) Math.floor(position);
                double weight = position - index;
                if (weight == 0.0) {
                    nUsedAvg = datas[index].doubleValue();
                } else {
                    nUsedAvg = datas[index].doubleValue() * (1 - weight) + datas[index + 1].doubleValue() * weight;
                }
            }
        }

        // Only the minimum of each PSS list is reported.
        List dPssTotal = (List) data.get(AppUtils.unscramble("dPob_etglausts"));
        Long dPssMinValue = dPssTotal != null ? CollectionsKt.minOrNull((Iterable<Long>) dPssTotal) : null;
        long dPssMin = dPssMinValue != null ? dPssMinValue : 0L;
        List nvPssTotal = (List) data.get(AppUtils.unscramble("asasltPs_tmo"));
        Long nPssMinValue = nvPssTotal != null ? CollectionsKt.minOrNull((Iterable<Long>) nvPssTotal) : null;
        long nPssMin = nPssMinValue != null ? nPssMinValue : 0L;
        // Without a PluginHost instance the summary is not posted, and the lists in data are not
        // cleared here either.
        if (PluginHost.Companion.getInstance() != null) {
            // Every value is sent as a string; the two percentiles go through String.format with
            // an unscrambled pattern, the rest through String.valueOf.
            Pair[] pairs = new Pair[]{new Pair<>(AppUtils.unscramble("myemro_xma"), String.valueOf(jmav)),
                    new Pair<>(AppUtils.unscramble("mydhmsgo_teeiu_hsre"), String.valueOf(jUsedMin)),
                    new Pair<>(AppUtils.unscramble("mydeoes_orwsmeult_"), String.valueOf(jUsedMax)),
                    new Pair<>(AppUtils.unscramble("mydeu9_0erospm_"), String.format(AppUtils.unscramble("%.2f"), jUsedAvg)),
                    new Pair<>(AppUtils.unscramble("myieiotaenhevsaz__re_mp"), String.valueOf(nTotal)),
                    new Pair<>(AppUtils.unscramble("myisit_e_snuhreeve_oghmtda"), String.valueOf(nUsedMin)),
                    new Pair<>(AppUtils.unscramble("myisoen_lmtdtvw__aseuereo"), String.valueOf(nUsedMax)),
                    new Pair<>(AppUtils.unscramble("myis9rvdmt__uoeae0n_pe"), String.format(AppUtils.unscramble("%.2f"), nUsedAvg)),
                    new Pair<>(AppUtils.unscramble("myusargtmbo_so_eeldpt_"), String.valueOf(dPssMin)),
                    new Pair<>(AppUtils.unscramble("my_teaslmor__asptosm"), String.valueOf(nPssMin))};
            LinkedHashMap extras = kotlin.collections.MapsKt.linkedMapOf(pairs);
            PluginHost host = PluginHost.Companion.getInstance();
            GazeComponent component;
            // Same component fallback as the alerts, looked up by getTag, which yields the same
            // unscrambled tag string.
            if (host == null || (component = host.findPluginByTag(getTag())) == null) {
                component = new MemoryMonitor(0);
            }
            PluginHost.postToMainThread(new DetectResult(1025, getTag(), extras, component, ProcessLabels.getProcessName(host != null ? host.getApplication() : null), System.currentTimeMillis()), null);
        }
    }

    /**
     * Returns the tag under which alerts, summaries and plugin lookups identify this monitor.
     */
    @Override
    public String getTag() {
        return AppUtils.unscramble("myaonryacrm_e");
    }

    /**
     * Returns tagPrefix, which is kept apart from getTag's value.
     */
    public String getTag2() {
        return this.tagPrefix;
    }

    /**
     * Suspending override written as a state machine on DetectIssueContinuation. Label 0 asks the
     * base detectIssue first and returns any non-null status directly. A null status moves to
     * label 2: a cancellable continuation goes to a MemoryReportSender launched in GlobalScope on
     * the IO dispatcher, and the call returns its result or suspends until the sender resumes it.
     * Label 1 resumes after the base call suspended; label 2 resumes with the sender's status.
     */
    @Override
    public Object detectIssue(DetectResult detectResult, Continuation<? super DetectIssueStatus> continuation) {
        // Holds the suspend state of this call between resumptions
        final class DetectIssueContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            /**
             * Resume point: 0 on first entry, 1 after the base call, 2 after the sender; the sign
             * bit is set while re-entering through invokeSuspend.
             */
            public int label;
            /**
             * Saved across suspension so the label 1 path can restore the receiver and the
             * request.
             */
            public Object monitor;
            public Object request;
            /**
             * Value or failure delivered on resumption; each label checks it with throwOnFailure
             * before use.
             */
            public Object result;

            public DetectIssueContinuation(Continuation completion) {
                super(completion);
            }

            /**
             * Re-enters detectIssue with a null request because label 1 restores the saved request
             * from this state.
             */
            @Override
            public final Object invokeSuspend(Object outcome) {
                this.result = outcome;
                label |= Integer.MIN_VALUE;
                return MemoryMonitor.this.detectIssue(null, this);
            }
        }
        DetectIssueContinuation state;
        // Reuses the state only when the sign bit marks a resumption through invokeSuspend, and
        // clearing the bit restores the real label; any other continuation belongs to the caller
        // and gets a fresh state wrapped around it.
        if (continuation instanceof DetectIssueContinuation
                && (((DetectIssueContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (DetectIssueContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new DetectIssueContinuation(continuation);
        }
        Object result = state.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        MemoryMonitor monitor;
        if (state.label == 0) {
            ResultKt.throwOnFailure(result);
            state.monitor = this;
            state.request = detectResult;
            // Label 1 is set before the call so that, if the base suspends, resumption enters the
            // label 1 branch with the saved receiver and request.
            state.label = 1;
            result = super.detectIssue(detectResult, state);
            if (result == suspended) {
                return suspended;
            }
            monitor = this;
        } else if (state.label == 1) {
            detectResult = (DetectResult) state.request;
            monitor = (MemoryMonitor) state.monitor;
            ResultKt.throwOnFailure(result);
        } else if (state.label == 2) {
            ResultKt.throwOnFailure(result);
            return (DetectIssueStatus) result;
        } else {
            // Reached only for a label outside 0 to 2.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // A non-null status from the base class ends the call without launching a sender.
        DetectIssueStatus status = (DetectIssueStatus) result;
        if (status != null) {
            return status;
        }
        state.monitor = monitor;
        state.request = detectResult;
        // Label 2 is set before launching, so the sender's resumption returns its status through
        // the label 2 branch.
        state.label = 2;
        // Intercepting the state means resumption goes through this coroutine's dispatcher instead
        // of running inline on the sender's IO thread.
        kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(state), 1);
        cancellable.initCancellability();
        // The sender gets the cancellable wrapper of this state as its continuation. If no result
        // is ready yet, the call returns COROUTINE_SUSPENDED and completes later through it.
        BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new MemoryReportSender(null, monitor, cancellable, detectResult));
        result = cancellable.getResult();
        if (result == suspended) {
            return suspended;
        }
        return (DetectIssueStatus) result;
    }
}
