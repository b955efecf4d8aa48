/*
 * Coroutine body that waits 50 ms and then calls showPanel on the MeetMatchFragment it holds. It
 * follows the suspend-lambda state machine: state 0 starts the delay, state 1 resumes after it,
 * and any other state throws. invoke builds a fresh copy through create and runs it at once.
 */
package app.splash;

import app.live.gift.MeetMatchFragment;
import app.util3.AppUtils;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DelayedRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetMatchFragment controller;

    public DelayedRefresh(MeetMatchFragment controller, Continuation<? super DelayedRefresh> continuation) {
        super(2, (Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a new instance bound to the same controller, so every run starts at
        // state 0.
        return (Continuation<Unit>) (Continuation) new DelayedRefresh(controller, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((DelayedRefresh) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        MeetMatchFragment controller = this.controller;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // A failed or cancelled resume rethrows here, so showPanel is skipped.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            this.state = 1;
            // State is set to 1 before the call, so re-entry after a suspended delay takes the
            // resume branch. If delay does not suspend, execution falls through to showPanel in
            // the same call.
            if (DelayKt.delay(50L, this) == suspended) {
                return suspended;
            }
        }

        controller.showPanel();
        return Unit.INSTANCE;
    }

    /**
     * Resume point: 0 before the delay, 1 after it.
     */
    public int state;
}
