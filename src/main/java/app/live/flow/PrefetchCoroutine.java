/*
 * Coroutine body bound to one HomeActivity that awaits HomeActivity.syncSwitchConfig for that
 * activity and then completes with Unit, ignoring the returned value. Label 0 starts the call and
 * returns the suspension marker if it suspends. Label 1 is the resumption, which only rethrows a
 * failure.
 */
package app.live.flow;

import app.home.HomeActivity;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PrefetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final HomeActivity activity;

    public PrefetchCoroutine(HomeActivity activity, Continuation<? super PrefetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        // The activity is captured here and reused by create, so every invocation syncs for the
        // same activity.
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PrefetchCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PrefetchCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // label is set to 1 before calling, so resumption skips the call and just checks
                // the result.
                this.label = 1;
                if (HomeActivity.syncSwitchConfig(this.activity, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            default:
                // Reached only when invokeSuspend is entered with a label other than 0 or 1.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
