/*
 * Completes a suspended MemoryMonitor.detectIssue call on the IO dispatcher and may report the
 * DetectResult's extras as an event. invokeSuspend acts only while ProcessState.inBackground is
 * set and at least half a window has passed since the monitor's lastReportTime: it stringifies the
 * extras, sends an event only for code 1025, and stamps lastReportTime. Every path then resumes
 * the stored continuation once with a DetectIssueStatus wrapping the same DetectResult.
 */
package app.memory;

import analytics2.DetectIssueStatus;
import analytics2.DetectResult;
import analytics2.EventReporter;

import app.backoff.ProcessState;
import app.util3.AppUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.collections.MapsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class MemoryReportSender extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * All three fields pass unchanged to the copy that create builds; the continuation is the
     * cancellable one detectIssue waits on.
     */
    public final MemoryMonitor monitor;
    public final Continuation continuation;
    public final DetectResult detectResult;

    public MemoryReportSender(Continuation completion, MemoryMonitor monitor, Continuation continuation, DetectResult detectResult) {
        super(2, completion);
        this.monitor = monitor;
        this.continuation = continuation;
        this.detectResult = detectResult;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (ProcessState.inBackground) {
            long now = System.currentTimeMillis();
            MemoryMonitor monitor = this.monitor;
            // Throttle example: with windowMs of 60000, a report within 30000 ms of the previous
            // one is skipped and the waiting call is resumed at once.
            if (now - monitor.lastReportTime < monitor.config.windowMs / 2) {
                continuation.resumeWith(new DetectIssueStatus(detectResult));
                return Unit.INSTANCE;
            }
            Map extras = detectResult.getExtras();
            // Values are converted with toString, so the event params hold strings even when the
            // extras held other types.
            Map data = new LinkedHashMap<>(MapsKt.mapCapacity(extras.size()));
            for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
                data.put(entry.getKey(), entry.getValue().toString());
            }
            if (detectResult.getCode() == 1025) {
                String event = AppUtils.unscramble("fm_rpmlpypaom_ae_");
                Map params = new LinkedHashMap<>();
                params.putAll(data);
                params.put(AppUtils.unscramble("cmerv"), AppUtils.unscramble("1..11"));
                EventReporter.report(event, params);
            }
            // Stamped after every background pass that gets past the throttle, including ones
            // whose code produced no event.
            this.monitor.lastReportTime = System.currentTimeMillis();
        }
        // The suspended detectIssue call completes with this result.
        continuation.resumeWith(new DetectIssueStatus(detectResult));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation continuation = this.continuation;
        DetectResult detectResult = this.detectResult;
        return (Continuation<Unit>) (Continuation) new MemoryReportSender(completion, this.monitor, continuation, detectResult);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((MemoryReportSender) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
