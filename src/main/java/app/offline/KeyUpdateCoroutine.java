/*
 * A suspend-lambda body that passes its captured string through AppUtils.stripTrailingSlash. It
 * then asks resourceStore to request the offline resource under the resulting key, forwarding
 * force, the timeout and the listener unchanged. create clones the four captured values onto a new
 * continuation and invoke runs the clone, so each start works on its own instance.
 */
package app.offline;

import app.callback6.DownloadCallback;
import app.imageload.AppUtils;

// Coroutine body that writes state for the key derived from the given value.
public final class KeyUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final DownloadCallback $listener;
    public final String $mapped;
    public final boolean $force;
    public final long $timeoutMillis;


    /**
     * The parameters are stored as final fields because create rebuilds the lambda from them for
     * every new continuation.
     */
    public KeyUpdateCoroutine(String $mapped, boolean $force, long $timeoutMillis, DownloadCallback $listener,
                              kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$mapped = $mapped;
        this.$force = $force;
        this.$timeoutMillis = $timeoutMillis;
        this.$listener = $listener;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new KeyUpdateCoroutine(this.$mapped, this.$force, this.$timeoutMillis, this.$listener, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((KeyUpdateCoroutine) (Object) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons object = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any request is
        // made.
        kotlin.ResultKt.throwOnFailure(result);
        // The imported AppUtils is the image-loading one, not the util3 one the sibling coroutines
        // use. The store receives this processed key, not the raw captured value.
        String str = AppUtils.stripTrailingSlash($mapped);
        ResourceManager.resourceStore.requestOfflineResource(str, $force, $timeoutMillis, $listener);
        return kotlin.Unit.INSTANCE;
    }
}
