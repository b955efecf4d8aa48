/*
 * Suspend lambda that calls ByteDecoder.fetch with the stored Context and returns its result.
 * CallbackBinder runs it on the IO dispatcher and casts that result to String, using it as the
 * base directory for one log path.
 */
package app.diagnostics;

import android.content.Context;

import storage.ByteDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContextFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ContextFetcher(Context context, Continuation<? super ContextFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the stored Context into a new instance so that each invocation runs
        // independently.
        return (Continuation<Unit>) (Continuation) new ContextFetcher(this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ContextFetcher) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; the lambda never suspends, so it returns its result
        // in one step.
        ResultKt.throwOnFailure(obj);
        return ByteDecoder.fetch(this.context);
    }
}
