/*
 * Suspend lambda that waits three seconds and then posts a StateResult with code 77850 and a null
 * payload to the app event bus. The label field records the resume point: 0 means not started and
 * 1 means resuming after the delay, and any other value throws. create builds a fresh instance for
 * each launch, and invoke runs it with Unit as the first result.
 */
package app.live.gift2;

import app.events5.EventBus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import app.userdata.StateResult;
import app.util3.AppUtils;

public final class DelayedEventPoster extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Arity 2 matches Function2; the scope argument is dropped because the body reads no outer
        // state.
        return (Continuation<Unit>) (Continuation) new DelayedEventPoster(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DelayedEventPoster) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // A failed resumption, such as cancellation during the delay, is rethrown here, so the
            // event is not posted.
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            this.label = 1;
            // When delay suspends, the marker is returned to free the thread; the dispatcher later
            // calls invokeSuspend again with label 1, which goes straight to the post.
            if (DelayKt.delay(3000L, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        EventBus.postRequest(new StateResult(77850, null));
        return Unit.INSTANCE;
    }

    // Not meant to be called; always fails.
    public DelayedEventPoster() {
        super(0);
        throw null;
    }

    public DelayedEventPoster(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
