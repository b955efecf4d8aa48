/*
 * Counts the owner's progress value down by one each second, passing each new value to showCount
 * and setting doneFlag to true once it reaches zero. The number of ticks is fixed at the start
 * from progress, so the loop runs that many times even if progress is changed elsewhere in the
 * meantime. Before each one-second delay the loop variables are saved into fields and state is set
 * to 1. When delay resumes the coroutine, invokeSuspend restores them and continues the loop where
 * it stopped.
 */
package app.gift.send;

import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class CountdownFlowJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int tickIndex;
    /**
     * View model given at construction; create passes it into each fresh instance, so every run
     * counts down the same owner.
     */
    public final RefreshViewModel owner;
    public RefreshViewModel model;
    public int state;
    public int total;

    public CountdownFlowJob(RefreshViewModel refreshViewModel, Continuation<? super CountdownFlowJob> continuation) {
        super(2, (Continuation) continuation);
        this.owner = refreshViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CountdownFlowJob(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CountdownFlowJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        int tickIndex;
        int total;
        RefreshViewModel model;
        // State 1 means the job is resuming after a delay. Any other nonzero state is invalid and
        // throws.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            tickIndex = this.tickIndex;
            total = this.total;
            model = this.model;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            model = this.owner;
            total = model.progress;
            tickIndex = 0;
            // With progress at zero or below there is nothing to count, so the job ends without
            // delaying or touching the view model.
            if (tickIndex >= total) {
                return Unit.INSTANCE;
            }
            this.model = model;
            this.total = total;
            this.tickIndex = tickIndex;
            this.state = 1;
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
        }
        do {
            // The value is decremented before it is shown. With progress 3, the shown values are
            // 2, 1 and then 0, and doneFlag is set on the last tick.
            model.showCount(--model.progress);
            if (model.progress == 0) {
                model.doneFlag.setValue(Boolean.TRUE);
            }
            if (++tickIndex >= total) {
                return Unit.INSTANCE;
            }
            this.model = model;
            this.total = total;
            this.tickIndex = tickIndex;
            this.state = 1;
        } while (DelayKt.delay(1000L, this) != suspended);
        return suspended;
    }
}
