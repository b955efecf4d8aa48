/*
 * Coroutine body that waits for a delay given in any TimeUnit, then runs a callback once. It
 * follows the Kotlin suspend-lambda state machine. invoke creates a fresh copy bound to the
 * caller's continuation and starts it, and invokeSuspend resumes at the step recorded in label.
 */
package app.ui.click;

import app.util3.AppUtils;

import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * 延迟时间运行
 */
public final class DelayedAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before the delay and 1 once it has started; any other value on entry means the coroutine
     * was resumed after finishing.
     */
    public int label;
    public final TimeUnit unit;
    public final long delay;
    public final kotlin.jvm.functions.Function0<Unit> action;

    public DelayedAction(TimeUnit unit, long delay, kotlin.jvm.functions.Function0<Unit> action, Continuation<? super DelayedAction> completion) {
        super(2, (Continuation) completion);
        this.unit = unit;
        this.delay = delay;
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DelayedAction(this.unit, this.delay, this.action, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call runs on its own new instance, so label state is never shared between runs; the
        // scope argument is only cast.
        return ((DelayedAction) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Converts the delay to milliseconds first, so 2 SECONDS becomes 2000.
                long ms = this.unit.toMillis(this.delay);
                this.label = 1;
                // label is set before the delay so that a resumption continues at case 1. If delay
                // suspends, the marker is returned and the coroutine resumes later.
                if (DelayKt.delay(ms, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resumption, a failed result, such as cancellation during the delay, is thrown
                // here, so the action is skipped.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // Reached both when the delay returns without suspending and after a normal resumption.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
