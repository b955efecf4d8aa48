/*
 * Main-thread step run by AuthLoadCoroutine after a successful fetch. It records state 2 on the
 * LiveTaskDialog and passes the same value to applyState.
 */
package app.live.ui3;

public final class AuthStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LiveTaskDialog owner;

    public AuthStateCoroutine(LiveTaskDialog owner, kotlin.coroutines.Continuation<? super AuthStateCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AuthStateCoroutine(this.owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthStateCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The block never suspends, so it keeps no label and only checks that it was not resumed
        // with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        LiveTaskDialog dialog = this.owner;
        // With state 2 recorded, the next PayStateClickListener click takes the branch that
        // reports the event, posts the pay event and dismisses the dialog.
        dialog.setCurrentState(2);
        dialog.applyState(2);
        return kotlin.Unit.INSTANCE;
    }
}
