/*
 * A Kotlin suspend-lambda body that passes its captured enabled flag and callback to
 * ResourceManager's resourceStore through syncAutoProjects. create copies the captured values into
 * a fresh instance bound to the supplied continuation, and invoke runs that copy. invokeSuspend
 * does the work in one step and returns Unit without suspending.
 */
package app.offline;

import app.callback6.StringErrorCallback;

// Coroutine body that passes the enabled flag and its callback to the resource store.
public final class EnabledUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StringErrorCallback $callback;
    public final boolean $enabled;


    /**
     * Arity 2 matches the Function2 interface. The captured values are final, so every copy made
     * by create carries the same flag and callback.
     */
    public EnabledUpdateCoroutine(boolean $enabled, StringErrorCallback $callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$enabled = $enabled;
        this.$callback = $callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new EnabledUpdateCoroutine(this.$enabled, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((EnabledUpdateCoroutine) (Object) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons object = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failed Result, this rethrows that failure, and
        // syncAutoProjects is not reached.
        kotlin.ResultKt.throwOnFailure(result);
        ResourceManager.resourceStore.syncAutoProjects(this.$enabled, this.$callback);
        return kotlin.Unit.INSTANCE;
    }
}
