/*
 * Runs the GameBridge's pending callback, if one is set, and then clears the field so the same
 * callback cannot fire again. invoke builds a fresh copy through create and runs invokeSuspend at
 * once with Unit. The body never suspends, so all the work finishes in that one call.
 */
package app.bridge5;

import kotlinx.coroutines.CoroutineScope;

public final class ClearCallbackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GameBridge engine;

    public ClearCallbackCoroutine(GameBridge gameBridge, kotlin.coroutines.Continuation<? super ClearCallbackCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.engine = gameBridge;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ClearCallbackCoroutine(this.engine, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearCallbackCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before any bridge state is
        // touched.
        kotlin.ResultKt.throwOnFailure(result);
        GameBridge gameBridge = this.engine;
        kotlin.jvm.functions.Function0<kotlin.Unit> pendingCallback = gameBridge.pendingCallback;
        if (pendingCallback != null) {
            pendingCallback.invoke();
        }
        // The field is cleared even when it was already null. If the callback throws, this line is
        // not reached and the callback stays set.
        gameBridge.pendingCallback = null;
        return kotlin.Unit.INSTANCE;
    }
}
