package app.upload2;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Launched when the controller's window is shown (ShowStateCollector): waits SHOW_MILLIS, then hides
 * the window again. A new show, the host's stop or its destroy cancels it first. Labels are 0 at
 * start and 1 after the wait.
 */
public final class ReviewDelayJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /** How long a shown window stays. */
    public static final long SHOW_MILLIS = 5000L;

    public int label;
    public final FloatVideoController controller;

    public ReviewDelayJob(FloatVideoController floatVideoController, Continuation<? super ReviewDelayJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.controller = floatVideoController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ReviewDelayJob(this.controller, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((ReviewDelayJob) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            if (DelayKt.delay(SHOW_MILLIS, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        this.controller.hideFragmentIfShown();
        return Unit.INSTANCE;
    }
}
