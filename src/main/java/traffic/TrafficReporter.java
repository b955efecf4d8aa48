/*
 * Traffic-monitoring component that gathers per-connection byte counts and reports them once per
 * batch window. detectIssue first defers to the superclass. If that yields no status, code 1793
 * posts RTC stats to one of two state holders and code 1794 posts a record list to a third, each
 * on a shared handler. start launches the BatchAggregator and starts six sources once. onWindowEnd
 * skips the first window after each start, then drains all sources. It either builds an aggregated
 * list or reports one event with total sent and received bytes.
 */
package traffic;

import android.app.Application;

import analytics2.DetectIssueStatus;
import analytics2.DetectResult;
import analytics2.EventReporter;
import app.gaze.AbstractGazeComponent;
import app.gaze.GazeListener;
import app.feedback.HandlerThreads;
import app.feedback.Logger;
import scheduling.BatchAggregator;
import app.traffic2.AgoraDetail;
import app.traffic2.StatsType;
import app.traffic2.TrafficDetail;
import strings.AppUtils;
import V2.ListRunnable;
import app.traffic.ActiveTrafficDrainer;
import app.traffic.IdleTrafficDrainer;
import app.traffic.TrafficDrainer;
import app.traffic.TrafficStateHolder;
import app.traffic.TrafficStateHolderB;
import app.traffic.TrafficStateHolderC;
import app.traffic.TrafficUpdateTask;
import app.traffic.TrafficUpdateTaskB;

import kotlin.Pair;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrafficReporter extends AbstractGazeComponent implements BatchAggregator.BatchListener<Object> {

    /**
     * Set back to true on every start, so the first window end after a start produces no report.
     */
    public boolean firstRun = true;
    public final TrafficConfig config;
    /**
     * Created in attach. start dereferences it, so attach must run before start.
     */
    public BatchAggregator<Object> scheduler;

    public TrafficReporter(TrafficConfig config) {
        super(true);
        this.config = config;
    }

    @Override
    public final void attach(Application application, GazeListener listener) {
        super.attach(application, listener);
        // Both timing arguments take config.lastReportTime. This object is the listener that
        // receives onTick and onWindowEnd.
        scheduler = new BatchAggregator<>(config.lastReportTime, config.lastReportTime, this);
    }

    /**
     * Suspending handler written as a state machine. The superclass result is tried first, and
     * only a null status is handled here. Because super.detectIssue may suspend, detectResult and
     * this reporter are saved in DetectIssueContinuation. On resume, the method is entered again
     * through invokeSuspend with label 1.
     */
    @Override
    public final Object detectIssue(DetectResult detectResult, kotlin.coroutines.Continuation<? super DetectIssueStatus> continuation) {
        // Continuation state of this suspending call
        final class DetectIssueContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public DetectResult detectResult;
            public Object result;
            /**
             * 0 means first entry and 1 means returning from the superclass call. The sign bit
             * flags a resume coming from invokeSuspend.
             */
            public int label;
            public TrafficReporter reporter;

            public DetectIssueContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit lets the reuse check below recognize this object as a
                // resumed state rather than wrap it in a new one.
                label |= 0x80000000;
                return TrafficReporter.this.detectIssue(null, this);
            }
        }
        DetectIssueContinuation state;
        reuse: {
            if ((Object) continuation instanceof DetectIssueContinuation) {
                state = (DetectIssueContinuation) (Object) continuation;
                int label = state.label;
                // Subtracting Integer.MIN_VALUE clears the flag through int overflow. For example,
                // a label of 0x80000001 becomes 1.
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            // A fresh state wraps the caller's continuation, so completion is reported back to it.
            state = new DetectIssueContinuation(continuation);
        }
        Object result = state.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        TrafficReporter reporter;
        // A label other than 0 or 1 cannot arise from this method and throws.
        if (state.label != 0) {
            if (state.label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // On resume the detectResult parameter is null, because invokeSuspend passes null, so
            // the saved value is restored here.
            detectResult = state.detectResult;
            reporter = state.reporter;
            // Rethrows if the superclass call ended in a failure result.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // State is saved before the call, because a suspension returns from this frame and
            // loses the locals.
            state.reporter = this;
            state.detectResult = detectResult;
            state.label = 1;
            result = super.detectIssue(detectResult, state);
            // The suspension marker travels back up the caller chain, and work continues when
            // invokeSuspend runs.
            if (result == suspended) {
                return suspended;
            }
            reporter = this;
        }
        DetectIssueStatus status = (DetectIssueStatus) result;
        // A non-null status from the superclass is returned as it is, with no code handling.
        if (status == null) {
            switch (detectResult.getCode()) {
                // RTC traffic stats
                case 1793: {
                    Object value = detectResult.getExtras().get(AppUtils.unscramble("a_orcnkfa_gwirrfaotte"));
                    // A missing or differently typed extra is skipped, yet the code still answers
                    // with status code 0.
                    if (value instanceof AgoraDetail) {
                        AgoraDetail detail = ((AgoraDetail) value);
                        // The stats type picks the target: Agora stats go to TrafficStateHolder
                        // and every other type goes to TrafficStateHolderB.
                        if (detail.getTripartiteType() == StatsType.Agora) {
                            TrafficStateHolder holder = TrafficStateHolder.instance;
                            // Stats are posted only while the holder's ready flag is non-zero, and
                            // are dropped otherwise. The update itself runs on the handler thread,
                            // not on the caller.
                            if (TrafficStateHolder.ready != 0) {
                                HandlerThreads.instance.getHandler().post(new TrafficUpdateTask(detail.getTxBytes(), detail.getBizType(), detail.getChannelId(), detail.getRxBytes()));
                            }
                        } else {
                            TrafficStateHolderB holder = TrafficStateHolderB.instance;
                            if (TrafficStateHolderB.ready != 0) {
                                HandlerThreads.instance.getHandler().post(new TrafficUpdateTaskB(detail.getTxBytes(), detail.getBizType(), detail.getChannelId(), detail.getRxBytes()));
                            }
                        }
                    }
                    status = new DetectIssueStatus(detectResult, 0, AppUtils.unscramble("ssesccu"));
                    break;
                }
                // Flutter traffic records
                case 1794: {
                    Object value = detectResult.getExtras().get(AppUtils.unscramble("nrae_ikcrowtftf"));
                    if (value != null) {
                        try {
                            TrafficStateHolderC holder = TrafficStateHolderC.instance;
                            // The cast can throw a ClassCastException for a non-list extra. The
                            // catch below logs it, and status code 0 is still returned.
                            List list = (List) value;
                            if (TrafficStateHolderC.ready != 0) {
                                HandlerThreads.instance.getHandler().post(new ListRunnable(list, 10));
                            }
                        } catch (Exception e) {
                            Logger.instance.e(reporter.getLogTag(), "FlutterTracer error:" + e.getMessage(), e);
                        }
                    }
                    // Returning here has the same effect as setting status and breaking.
                    return new DetectIssueStatus(detectResult, 0, AppUtils.unscramble("ssesccu"));
                }
                default:
                    // Codes other than 1793 and 1794 get status code -1.
                    status = new DetectIssueStatus(detectResult, -1, AppUtils.unscramble("uwsynspn otikn eeu"));
                    break;
            }
        }
        return status;
    }


    @Override
    public final void start() {
        super.start();
        firstRun = true;
        // The guard keeps a second start call from starting the aggregator again.
        if (!scheduler.started) {
            scheduler.start();
        }
        TrafficDrainer.instance.startOnce();
        ActiveTrafficDrainer.instance.startOnce();
        IdleTrafficDrainer.instance.startOnce();
        TrafficStateHolder.instance.startOnce();
        TrafficStateHolderB.instance.startOnce();
        TrafficStateHolderC.instance.startOnce();
    }

    @Override
    public final void onTick(LinkedHashMap<String, LinkedList<Object>> map) {

    }


    @Override
    public final void onWindowEnd(LinkedHashMap map) {
        // Nothing is drained on the skipped window, so the holders' maps keep their entries and
        // those entries fall into the next window.
        if (firstRun) {
            firstRun = false;
            return;
        }
        try {
            ConcurrentHashMap<String, TrafficDetail> details1 = TrafficDrainer.instance.drainActive();
            ConcurrentHashMap<String, TrafficDetail> details2 = ActiveTrafficDrainer.instance.drainActive();
            ConcurrentHashMap<String, TrafficDetail> details3 = IdleTrafficDrainer.instance.drainActive();
            // Both RTC holders feed this one map. putAll overwrites on equal keys, so a
            // TrafficStateHolderB entry replaces a TrafficStateHolder entry with the same key.
            ConcurrentHashMap<String, AgoraDetail> details4 = new ConcurrentHashMap<>();
            // Copy and clear run inside one synchronized block on each holder's lock, so the
            // holder starts the next window empty.
            synchronized (TrafficStateHolder.lock) {
                ConcurrentHashMap<String, AgoraDetail> det = TrafficStateHolder.trafficDetails;
                details4.putAll(det);
                det.clear();
            }
            synchronized (TrafficStateHolderB.lock) {
                ConcurrentHashMap<String, AgoraDetail> det = TrafficStateHolderB.trafficDetails;
                details4.putAll(det);
                det.clear();
            }
            ConcurrentHashMap<String, TrafficDetail> details5 = new ConcurrentHashMap<>();
            synchronized (TrafficStateHolderC.lock) {
                ConcurrentHashMap<String, TrafficDetail> det = TrafficStateHolderC.summaries;
                details5.putAll(det);
                det.clear();
            }
            // The aggregated branch hands all five maps to collectAggregated, and nothing after it
            // reports an event.
            if (config.aggregated) {
                collectAggregated(details1, details2, details3, details4, details5);
            } else {
                // Totals are longs summed across all five maps. For example, entries with 100 and
                // 250 sent bytes give txTotalBytes 350.
                long txTotalBytes = 0L;
                long rxTotalBytes = 0L;
                JSONArray array = new JSONArray();
                Set entries = details1.entrySet();
                Iterator iterator = entries.iterator();
                Map.Entry entry;
                while (iterator.hasNext()) {
                    entry = ((Map.Entry) iterator.next());
                    // Entries go into the array in source order: the three drainers, then the RTC
                    // details, then the record summaries.
                    array.put(app.device.AppUtils.toJson((TrafficDetail) entry.getValue()));
                    txTotalBytes += ((TrafficDetail) entry.getValue()).getTxBytes();
                    rxTotalBytes += ((TrafficDetail) entry.getValue()).getRxBytes();
                }
                entries = details2.entrySet();
                iterator = entries.iterator();
                while (iterator.hasNext()) {
                    entry = ((Map.Entry) iterator.next());
                    array.put(app.device.AppUtils.toJson((TrafficDetail) entry.getValue()));
                    txTotalBytes += ((TrafficDetail) entry.getValue()).getTxBytes();
                    rxTotalBytes += ((TrafficDetail) entry.getValue()).getRxBytes();
                }
                entries = details3.entrySet();
                iterator = entries.iterator();
                while (iterator.hasNext()) {
                    entry = ((Map.Entry) iterator.next());
                    array.put(app.device.AppUtils.toJson((TrafficDetail) entry.getValue()));
                    txTotalBytes += ((TrafficDetail) entry.getValue()).getTxBytes();
                    rxTotalBytes += ((TrafficDetail) entry.getValue()).getRxBytes();
                }
                entries = details4.entrySet();
                iterator = entries.iterator();
                while (iterator.hasNext()) {
                    entry = ((Map.Entry) iterator.next());
                    array.put(app.device.AppUtils.toJson((AgoraDetail) entry.getValue()));
                    txTotalBytes += ((AgoraDetail) entry.getValue()).getTxBytes();
                    rxTotalBytes += ((AgoraDetail) entry.getValue()).getRxBytes();
                }
                entries = details5.entrySet();
                iterator = entries.iterator();
                while (iterator.hasNext()) {
                    entry = ((Map.Entry) iterator.next());
                    array.put(app.device.AppUtils.toJson((TrafficDetail) entry.getValue()));
                    txTotalBytes += ((TrafficDetail) entry.getValue()).getTxBytes();
                    rxTotalBytes += ((TrafficDetail) entry.getValue()).getRxBytes();
                }
                String category = AppUtils.unscramble("fm_orc_e_iawfprlnftaat_pkp");
                Map<String, String> extra = new LinkedHashMap<>();
                // The event holds the two totals as decimal strings and the details array wrapped
                // in a JSON object, serialized to a string.
                extra.putAll(kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>(AppUtils.unscramble("t_yt_oblseaxtt"), String.valueOf(txTotalBytes)),
                        new Pair<>(AppUtils.unscramble("t_yt_oblseaxtr"), String.valueOf(rxTotalBytes)), new Pair<>(AppUtils.unscramble("dlistae"), (new JSONObject().put(AppUtils.unscramble("dlistae"), array).toString()))}));
                // Added after the copy, so LinkedHashMap keeps this entry last in the event's
                // order.
                extra.put(AppUtils.unscramble("cmerv"), AppUtils.unscramble("1..61"));
                EventReporter.report(category, extra);
                Logger.instance.d(getLogTag(), "getTotalBytes, txTotalBytes:" + txTotalBytes + ", rxTotalBytes:" + rxTotalBytes);
            }

        } catch (Throwable ignored) {

        }


    }

    @Override
    public final void onChanged(boolean b) {
        // The boolean is ignored. Reading each static instance field makes sure its class is
        // initialized.
        Object anchorTraffic = TrafficDrainer.instance;
        anchorTraffic = ActiveTrafficDrainer.instance;
        anchorTraffic = IdleTrafficDrainer.instance;
        anchorTraffic = TrafficStateHolder.instance;
        anchorTraffic = TrafficStateHolderB.instance;
        anchorTraffic = TrafficStateHolderC.instance;

    }

    /**
     * The tag string is rebuilt on each call.
     */
    public final String getLogTag() {
        return "GE#" + AppUtils.unscramble("TiiafnzcrfGoarMoet");

    }

    @Override
    public final String getTag() {
        return AppUtils.unscramble("tinr_ocroffmtai");
    }

    /**
     * Gathers the same five sources into one TrafficDetail list with local sent and received
     * totals. Unlike the non-aggregated path, the record summaries come before the RTC details.
     * The list and the totals stay local to this method.
     */
    public final void collectAggregated(ConcurrentHashMap<String, TrafficDetail> details1, ConcurrentHashMap<String, TrafficDetail> details2, ConcurrentHashMap<String, TrafficDetail> details3, ConcurrentHashMap<String, AgoraDetail> details4, ConcurrentHashMap<String, TrafficDetail> details5) {
        long txTotalBytes = 0L;
        long rxTotalBytes = 0L;
        List<TrafficDetail> map = new ArrayList<>();
        Set entries = details1.entrySet();
        Iterator iterator = entries.iterator();
        Map.Entry entry;
        while (iterator.hasNext()) {
            entry = ((Map.Entry) iterator.next());
            map.add((TrafficDetail) entry.getValue());
            txTotalBytes += ((TrafficDetail) entry.getValue()).getTxBytes();
            rxTotalBytes += ((TrafficDetail) entry.getValue()).getRxBytes();
        }
        entries = details2.entrySet();
        iterator = entries.iterator();
        while (iterator.hasNext()) {
            entry = ((Map.Entry) iterator.next());
            map.add((TrafficDetail) entry.getValue());
            txTotalBytes += ((TrafficDetail) entry.getValue()).getTxBytes();
            rxTotalBytes += ((TrafficDetail) entry.getValue()).getRxBytes();
        }
        entries = details3.entrySet();
        iterator = entries.iterator();
        while (iterator.hasNext()) {
            entry = ((Map.Entry) iterator.next());
            map.add((TrafficDetail) entry.getValue());
            txTotalBytes += ((TrafficDetail) entry.getValue()).getTxBytes();
            rxTotalBytes += ((TrafficDetail) entry.getValue()).getRxBytes();
        }
        entries = details5.entrySet();
        iterator = entries.iterator();
        while (iterator.hasNext()) {
            entry = ((Map.Entry) iterator.next());
            map.add((TrafficDetail) entry.getValue());
            txTotalBytes += ((TrafficDetail) entry.getValue()).getTxBytes();
            rxTotalBytes += ((TrafficDetail) entry.getValue()).getRxBytes();
        }
        entries = details4.entrySet();
        iterator = entries.iterator();
        while (iterator.hasNext()) {
            entry = ((Map.Entry) iterator.next());
            AgoraDetail value = (AgoraDetail) entry.getValue();
            // Each AgoraDetail becomes a TrafficDetail by copying its url, service, method, isNew
            // flag, both byte counts, count and type.
            map.add(new TrafficDetail(value.getUrl(), value.getService(), value.getMethod(), value.isNew(), value.getTxBytes(), value.getRxBytes(), value.getCount(), value.getType()));
            txTotalBytes += ((AgoraDetail) entry.getValue()).getTxBytes();
            rxTotalBytes += ((AgoraDetail) entry.getValue()).getRxBytes();
        }

    }
}
