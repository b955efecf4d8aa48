/*
 * Suspend lambda that waits for the delay of a given Transition and then completes with Unit. It
 * is a two-state machine: label 0 means not started, and label 1 means the delay has resumed.
 */
package animation;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Transition task;

    public DelayedTask(Transition task, Continuation<? super DelayedTask> continuation) {
        super(2, (Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per run gives each run its own label. The scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new DelayedTask(task, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to CoroutineScope, so any other non-null type throws
        // ClassCastException.
        return ((DelayedTask) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            long delay = task.getDelay();
            // The label is set before delay is called, so a later resumption enters the label 1
            // branch.
            this.label = 1;
            // If delay suspends, the marker is returned, and invokeSuspend is called again later
            // with label 1.
            if (DelayKt.delay(delay, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            // Only labels 0 and 1 exist, so any other value is an illegal state.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
