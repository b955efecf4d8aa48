/*
 * Runs an EngineLaunchCoroutine for one event as an async job in the GameBridge's coroutineScope
 * and suspends until its Deferred completes, returning that value. Because the launch lives in the
 * bridge's scope rather than the caller's, a cancelled caller stops waiting without cancelling the
 * launch itself. An example is EngineCallbackCoroutine when its withTimeoutOrNull expires. label
 * moves from 0 to 1 across the await, and any other value on entry is rejected.
 */
package app.bridge5;

import app.util3.AppUtils;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class LaunchAndAwaitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final GameBridge engine;
    public final String eventName;
    public final HashMap<String, Object> params;

    public LaunchAndAwaitCoroutine(GameBridge gameBridge, String eventName, HashMap<String, Object> params,
            kotlin.coroutines.Continuation<? super LaunchAndAwaitCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.engine = gameBridge;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        String eventName = this.eventName;
        HashMap<String, Object> params = this.params;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LaunchAndAwaitCoroutine(this.engine, eventName, params,
                (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchAndAwaitCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                String message = AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e");
                throw new IllegalStateException(message);
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            GameBridge gameBridge = this.engine;
            // The scope is read from the bridge each time the body runs, so whatever the bridge
            // holds at that moment decides where the launch lives.
            CoroutineScope scope = gameBridge.coroutineScope;
            HashMap<String, Object> params = this.params;
            String eventName = this.eventName;
            // Runs the launch in the bridge's own scope and waits for its result.
            kotlinx.coroutines.Deferred deferred = kotlinx.coroutines.BuildersKt.async(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EngineLaunchCoroutine(gameBridge, eventName, params, null));
            // Set before await so that the resume re-enters the label 1 branch instead of starting
            // a second launch.
            this.label = 1;
            // While the launch is pending, await returns COROUTINE_SUSPENDED. If the launch fails,
            // its exception comes back as the resume value and throwOnFailure rethrows it.
            result = deferred.await(this);
            if (result == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return result;
    }
}
