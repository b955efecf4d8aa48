/*
 * Sends a named event to the engine, waits up to a timeout for the reply, and hands the outcome to
 * an optional callback. It starts a LaunchAndAwaitCoroutine inside withTimeoutOrNull, and label
 * records that the state machine is suspended there, so the next entry into invokeSuspend resumes
 * with the reply as result. withTimeoutOrNull returns null when time runs out, and that null is
 * turned into a CallBackEntity with code -1 that carries the params entry under a fixed key. When
 * callback is null, the outcome is dropped in both cases.
 */
package app.bridge5;

import app.util3.AppUtils;

import com.normetra.lib.game.model.bridge.CallBackEntity;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;

public final class EngineCallbackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before the first run, 1 while waiting inside withTimeoutOrNull; any other value on entry
     * is rejected as an illegal resume.
     */
    public int label;
    public final long timeout;
    public final kotlin.jvm.functions.Function1<CallBackEntity, kotlin.Unit> callback;
    public final HashMap<String, Object> params;
    public final GameBridge engine;
    public final String eventName;

    public EngineCallbackCoroutine(long timeout, kotlin.jvm.functions.Function1<? super CallBackEntity, kotlin.Unit> callback,
            HashMap<String, Object> params, GameBridge gameBridge, String eventName,
            kotlin.coroutines.Continuation<? super EngineCallbackCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.timeout = timeout;
        this.callback = (kotlin.jvm.functions.Function1<CallBackEntity, kotlin.Unit>) callback;
        this.params = params;
        this.engine = gameBridge;
        this.eventName = eventName;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new EngineCallbackCoroutine(this.timeout, this.callback, this.params,
                this.engine, this.eventName, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EngineCallbackCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        HashMap<String, Object> params = this.params;
        if (label != 0) {
            if (label != 1) {
                // Reached only if the state machine is resumed in a state it never set.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            // A null completion works here because withTimeoutOrNull starts the block through
            // invoke, which calls create with its own continuation.
            LaunchAndAwaitCoroutine launchAndAwait = new LaunchAndAwaitCoroutine(this.engine, this.eventName, params, null);
            // Set before the call so that a later resume lands in the label 1 branch instead of
            // sending the event again.
            this.label = 1;
            // Waits for the engine's answer, giving up after the timeout.
            result = TimeoutKt.withTimeoutOrNull(this.timeout, launchAndAwait, this);
            if (result == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        CallBackEntity callBackEntity = (CallBackEntity) result;
        kotlin.jvm.functions.Function1<CallBackEntity, kotlin.Unit> function1 = this.callback;
        // Example: with timeout 5000 and no reply within five seconds, result is null, so the else
        // branch builds the -1 entity stamped with the current time.
        if (callBackEntity != null) {
            if (function1 != null) {
                function1.invoke(callBackEntity);
            }
        } else if (function1 != null) {
            // If the key is missing, String.valueOf turns the null lookup into the text "null"
            // rather than throwing.
            function1.invoke(new CallBackEntity(-1, AppUtils.unscramble("cGheeamdml t.aoaiet lu nl"),
                    String.valueOf(params.get(AppUtils.unscramble("gdaeIm"))), System.currentTimeMillis(), null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
