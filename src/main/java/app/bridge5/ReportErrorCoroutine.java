/*
 * Reports failure code -8 to an optional ResultCallback, using the engine's status text for that
 * code as the message. The body never suspends: invoke builds a copy through create and runs it at
 * once. A null callback makes it a no-op.
 */
package app.bridge5;

import org.cocos2dx.lib.Cocos2dxLib;

import app.game.callback.ResultCallback;

import kotlinx.coroutines.CoroutineScope;

public final class ReportErrorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ResultCallback callback;

    public ReportErrorCoroutine(ResultCallback resultCallback, kotlin.coroutines.Continuation<? super ReportErrorCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.callback = resultCallback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ReportErrorCoroutine(this.callback, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReportErrorCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            // The message comes wholly from the status lookup for -8; no engine state is appended,
            // unlike the -7 report.
            resultCallback.onFailure(-8, Cocos2dxLib.getStatusMsg(-8));
        }
        return kotlin.Unit.INSTANCE;
    }
}
