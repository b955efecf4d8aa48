/*
 * A suspend-lambda body that forms a key by joining AppUtils.unscramble of a fixed prefix to the
 * captured replacement string. It then requests the offline resource under that key from
 * resourceStore, forwarding force, the timeout and the listener. It matches WriteStateCoroutine
 * except for the prefix argument, and like it, it finishes in one step without suspending.
 */
package app.offline;

import app.callback6.DownloadCallback;
import app.util3.AppUtils;

// Coroutine body that writes state for the "n_"-prefixed key.
public final class NotifyStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {


    public final DownloadCallback $listener;
    public final String $replacement;
    public final boolean $force;
    public final long $timeoutMillis;


    /**
     * The four values are final and are copied into each instance that create makes, so the lambda
     * can be started more than once with identical inputs.
     */
    public NotifyStateCoroutine(String $replacement, boolean $force, long $timeoutMillis, DownloadCallback $listener,
                                kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$replacement = $replacement;
        this.$force = $force;
        this.$timeoutMillis = $timeoutMillis;
        this.$listener = $listener;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new NotifyStateCoroutine(this.$replacement, this.$force, this.$timeoutMillis, this.$listener, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((NotifyStateCoroutine) (Object) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons object = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so no request is sent.
        kotlin.ResultKt.throwOnFailure(result);
        // If replacement is null, Java string concatenation appends "null" rather than throwing,
        // so the store is asked for that literal key.
        String newKey = AppUtils.unscramble("n_") + $replacement;
        ResourceManager.resourceStore.requestOfflineResource(newKey, $force, $timeoutMillis, $listener);
        return kotlin.Unit.INSTANCE;
    }
}
