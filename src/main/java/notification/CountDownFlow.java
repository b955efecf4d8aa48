/*
 * Suspend lambda body for a flow of Long values. It reads the view's remaining milliseconds, emits
 * the value to the collector and finishes once the emitted value is zero or less. Otherwise it
 * waits 1 ms and reads again. The body is a resumable state machine: label marks where to resume,
 * with 1 after an emit suspends and 2 after a delay suspends. The flowCollector and remaining
 * fields carry state across suspensions, so every resume continues the same loop.
 */
package notification;

import com.normetra.app.live.internal.widget.VipCardCountDownView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class CountDownFlow extends SuspendLambda implements Function2<FlowCollector<? super Long>, Continuation<? super Unit>, Object> {
    /**
     * Holds the collector between suspensions. create sets it, and each resumed case reads it
     * back.
     */
    private Object flowCollector;
    /**
     * Resume point: 0 on the first run, 1 after an emit and 2 after a delay. Any other value
     * throws IllegalStateException.
     */
    public int label;
    /**
     * Last emitted value, kept so that a resume at label 1 can decide whether the countdown is
     * over.
     */
    public long remaining;
    public final VipCardCountDownView view;

    public CountDownFlow(VipCardCountDownView vipCardCountDownView, Continuation<? super CountDownFlow> continuation) {
        super(2, (Continuation) continuation);
        this.view = vipCardCountDownView;
    }

    /**
     * Builds a new instance bound to the collector passed as obj, so separate collections share no
     * label or state.
     */
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        CountDownFlow countDownFlow = new CountDownFlow(this.view, (Continuation) continuation2);
        countDownFlow.flowCollector = obj;
        return (Continuation<Unit>) (Continuation) countDownFlow;
    }

    public final Object invoke(FlowCollector<? super Long> obj, Continuation<? super Unit> continuation2) {
        // Runs the fresh instance made by create rather than this one.
        return ((CountDownFlow)(Object)create((FlowCollector)obj, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        FlowCollector flowCollector;

        switch (label) {
            case 0:
                // Rethrows if the value passed on resume carries a failure.
                ResultKt.throwOnFailure(obj);
                flowCollector = (FlowCollector)this.flowCollector;

                do {
                    long remaining = VipCardCountDownView.getRemainingMillis(this.view);
                    Long value = Long.valueOf(remaining);
                    this.flowCollector = flowCollector;
                    this.remaining = remaining;
                    this.label = 1;
                    // If emit suspends, label 1 and the saved remaining let the next resume
                    // continue just after the emit.
                    if (flowCollector.emit(value, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }

                    // The check follows the emit, so the collector always receives the final
                    // value. For example, remaining 0 is emitted once and then the flow completes.
                    if (remaining <= 0L) {
                        return Unit.INSTANCE;
                    }

                    this.flowCollector = flowCollector;
                    // Label 2 is set before the delay, so a suspended delay resumes at the
                    // read-and-emit loop.
                    this.label = 2;
                } while(DelayKt.delay(1L, this) != coroutine_suspended);

                // Reached only when the delay suspended.
                return coroutine_suspended;
            case 1:
                // Resumed after an emit. The saved value decides whether to finish or to wait and
                // read again.
                long lastRemaining = this.remaining;
                flowCollector = (FlowCollector)this.flowCollector;
                ResultKt.throwOnFailure(obj);
                if (lastRemaining <= 0L) {
                    return Unit.INSTANCE;
                }

                this.flowCollector = flowCollector;
                this.label = 2;
                // If the delay returns without suspending, control continues into the same loop as
                // case 0.
                if (DelayKt.delay(1L, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }

                do {
                    long remaining = VipCardCountDownView.getRemainingMillis(this.view);
                    Long value = Long.valueOf(remaining);
                    this.flowCollector = flowCollector;
                    this.remaining = remaining;
                    this.label = 1;
                    if (flowCollector.emit(value, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }

                    if (remaining <= 0L) {
                        return Unit.INSTANCE;
                    }

                    this.flowCollector = flowCollector;
                    this.label = 2;
                } while(DelayKt.delay(1L, this) != coroutine_suspended);

                return coroutine_suspended;
            case 2:
                // Resumed after a delay, so it reads and emits at once without another wait.
                flowCollector = (FlowCollector)this.flowCollector;
                ResultKt.throwOnFailure(obj);
                do {
                    long remaining = VipCardCountDownView.getRemainingMillis(this.view);
                    Long value = Long.valueOf(remaining);
                    this.flowCollector = flowCollector;
                    this.remaining = remaining;
                    this.label = 1;
                    if (flowCollector.emit(value, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }

                    if (remaining <= 0L) {
                        return Unit.INSTANCE;
                    }

                    this.flowCollector = flowCollector;
                    this.label = 2;
                } while(DelayKt.delay(1L, this) != coroutine_suspended);

                return coroutine_suspended;
            default:
                // Any other label means this instance was resumed in an invalid state.
                throw new IllegalStateException(app.util3.AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
    }
}
