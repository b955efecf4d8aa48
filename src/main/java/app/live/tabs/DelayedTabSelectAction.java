/*
 * A single-step coroutine that calls MainTabController.selectTab with the stored position. It has
 * no suspension point, so it completes on its first run.
 */
package app.live.tabs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DelayedTabSelectAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainTabController owner;
    public final int position;

    public DelayedTabSelectAction(MainTabController owner, int position, Continuation<? super DelayedTabSelectAction> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy through create and runs it at once with Unit as the resume value.
        return ((DelayedTabSelectAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedTabSelectAction(this.owner, this.position, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so selectTab is never reached on failure.
        ResultKt.throwOnFailure(obj);
        this.owner.selectTab(this.position);
        return Unit.INSTANCE;
    }
}
