/*
 * Runs as the onCompletion step of a flow. Each completion creates a fresh instance that carries
 * the cause and runs it at once. If handler is null the call is skipped, and the step never
 * suspends.
 */
package app.util3;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow completion callback that passes the completion cause (null on normal
 * completion) to the handler.
 */
public final class FlowErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    public final kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> handler;
    /**
     * Cause for this run, set by invoke before invokeSuspend reads it.
     */
    public Throwable error;

    public FlowErrorHandler(kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> handler,
                            kotlin.coroutines.Continuation<? super FlowErrorHandler> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.handler = (kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>) handler;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        FlowCollector collector1 = (FlowCollector) collector;
        Throwable error1 = (Throwable) error;
        // A new instance per call with the same handler, so separate completions never share the
        // error field.
        FlowErrorHandler cr = new FlowErrorHandler(handler, (kotlin.coroutines.Continuation) continuation);
        cr.error = error1;
        return cr.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume result is a failure; on the normal path it is Unit.
        kotlin.ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> callback = handler;
        if (callback != null) {
            callback.invoke(error);
        }
        return kotlin.Unit.INSTANCE;
    }
}
