/*
 * Runs one tick of a periodic push-quality check, written as a coroutine step over state held in
 * ReportScheduler. Each tick averages and removes the queued samples, and sends a positive average
 * to the server while in primary mode. When counting applies, it tracks consecutive ticks without
 * a positive average. Once that count reaches the configured limit, it reports, stops the
 * scheduler, shows a toast and posts a room command. label records where to resume: 0 runs the
 * tick, and 1 handles the server reply after the request suspended.
 */
package app.live.support;

import app.anchor.util.AnchorConfigHelper;
import app.api.ApiResult;
import app.diagnostics.CallStateHolder;
import app.events5.EventBus;
import app.live.event.RoomCmdEvent;
import app.live.room6.RoomStateHelper;
import app.live2.LiveApi;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.lib_commons.model.AnchorConfigData;
import com.normetra.app.live.lib_commons.model.ClientLiveConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StatReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 on first entry and 1 after suspending on the report request; any other value makes
     * invokeSuspend throw.
     */
    public int label;

    public StatReportCoroutine() {
        super(0);
        throw null;
    }

    public StatReportCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance with arity 2, and the first argument is ignored.
        return (Continuation<Unit>) (Continuation) new StatReportCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs its first step with Unit as the incoming result.
        return ((StatReportCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        boolean broadcasting = false;
        boolean counting = false;
        if (i == 0) {
            // Rethrows if the incoming result carries a failure; on first entry it is Unit.
            ResultKt.throwOnFailure(obj);
            broadcasting = RoomStateHelper.isPrimaryMode();
            int reportType = ReportScheduler.reportType;
            // Ticks are only counted for report types 0 and 1 while broadcasting
            counting = (reportType == 1 || reportType == 0) && broadcasting;
            String tag = AppUtils.decode("xtto-arceRptshSRts");
            StringBuilder builder = new StringBuilder().append(AppUtils.decode("bts emruarnoetCi")).append(ReportScheduler.tickCount)
                    .append('_').append(broadcasting).append('_');
            int currentType = ReportScheduler.reportType;
            Logger2.INSTANCE.d(tag, builder.append(currentType == 1 || currentType == 0).toString());
            // The network check comes before any state change, so offline ticks neither consume
            // samples nor advance tickCount.
            if (!app.network2.NetworkUtils.isNetworkAvailable(app.core.AppHolder.application)) {
                Logger2.INSTANCE.d(AppUtils.decode("xtto-arceRptshSRts"), AppUtils.decode("ar nnv etohoicl"));
                return Unit.INSTANCE;
            }
        } else if (i != 1) {
            throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            if (i == 0) {
                CopyOnWriteArrayList<Integer> copyOnWriteArrayList = ReportScheduler.pendingIds;
                // Works on a snapshot, so samples added during the tick stay queued for the next
                // one.
                ArrayList<Integer> snapshot = new ArrayList<>(copyOnWriteArrayList);
                int size = snapshot.size();
                int tickCount = ReportScheduler.tickCount;
                AnchorConfigData anchorConfigData = AnchorConfigHelper.config;
                ClientLiveConfig liveConfig;
                int counts;
                // The limit comes from the anchor live config, or is 5 when no config is loaded.
                if (anchorConfigData != null && (liveConfig = anchorConfigData.getLiveConfig()) != null) {
                    counts = liveConfig.getCounts();
                } else {
                    counts = 5;
                }
                // The limit is checked against the count left by earlier ticks, before this tick's
                // samples are used, and an active call suppresses the stop. With a limit of 5,
                // five counted ticks without a positive average make the next tick report, reset
                // the count, stop the scheduler and post room command 8197.
                if (tickCount >= counts && counting && !CallStateHolder.getInstance().isActive()) {
                    Logger2.INSTANCE.d(AppUtils.decode("xtto-arceRptshSRts"), AppUtils.decode("eid enlv ") + ReportScheduler.tickCount);
                    ReportScheduler.reportEvent(AppUtils.decode("ei_dlenv"), String.valueOf(ReportScheduler.tickCount));
                    ReportScheduler.tickCount = 0;
                    ReportScheduler.stop();
                    ToastUtils.showLong(AppUtils.decode("Bekercut rn awP k r  in eywdtereokpv.heodare caleelnseonho t"));
                    EventBus.post(new RoomCmdEvent(8197, AppUtils.decode("bektdroanw_")));
                    return Unit.INSTANCE;
                }
                // An empty queue counts as a tick without quality data.
                if (size <= 0) {
                    if (counting) {
                        ReportScheduler.tickCount++;
                    }
                    Logger2.INSTANCE.d(AppUtils.decode("xtto-arceRptshSRts"), AppUtils.decode("c yt mnuetop") + ReportScheduler.tickCount);
                    return Unit.INSTANCE;
                }
                Iterator<Integer> it = snapshot.iterator();
                int sum = 0;
                while (it.hasNext()) {
                    sum += ((Number) it.next()).intValue();
                }
                // This is integer division: samples 30, 0 and 45 sum to 75 and average 25.
                int average = sum / size;
                for (Integer sample : snapshot) {
                    // remove(Object) drops one equal value per sample, so duplicates such as 5 and
                    // 5 are both removed, while values added after the snapshot stay.
                    ReportScheduler.pendingIds.remove(sample);
                }
                Logger2.INSTANCE.d(AppUtils.decode("xtto-arceRptshSRts"),
                        AppUtils.decode("btrta=ie") + average + AppUtils.decode(" smu=RPnhoio") + broadcasting
                                + AppUtils.decode(" C=oitnmsus") + ReportScheduler.tickCount);
                if (counting) {
                    // When counting applies, a positive average resets the counter and any other
                    // average advances it.
                    if (average > 0) {
                        ReportScheduler.tickCount = 0;
                    } else {
                        ReportScheduler.tickCount++;
                    }
                }
                // Nothing is sent for a non-positive average or outside primary mode, even though
                // the counter was already updated above.
                if (average <= 0 || !broadcasting) {
                    return Unit.INSTANCE;
                }
                Logger2.INSTANCE.d(AppUtils.decode("xtto-arceRptshSRts"), AppUtils.decode("rtr poe") + average);
                LiveApi liveApi = RemoteServiceFactory.getService(LiveApi.class, true, true);
                // label is set before the call so that resumption skips the tick logic and goes
                // straight to reading the reply.
                this.label = 1;
                obj = liveApi.reportPushQuality(average, this);
                // When the request suspends, the method returns the marker, and invokeSuspend is
                // called again later with the reply.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                // A failed request result is rethrown here and ends up in the catch below, which
                // logs it.
                ResultKt.throwOnFailure(obj);
            }
            ApiResult apiResult = (ApiResult) obj;
            // An unsuccessful reply is recorded as an event carrying the server message.
            if (!apiResult.isSuccess()) {
                ReportScheduler.reportEvent(AppUtils.decode("rtrEporerro"), apiResult.getMsg());
            }
        } catch (Exception e) {
            // Exceptions are logged, and the tick still completes with Unit.
            LiveEventHandler.appendAndLogError("bts emruarnoetCi", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.decode("xtto-arceRptshSRts"));
        }
        return Unit.INSTANCE;
    }
}
