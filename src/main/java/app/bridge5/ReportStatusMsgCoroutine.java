/*
 * Reports failure code -14 to an optional ResultCallback, using the engine's status text for that
 * code as the message. The body never suspends: invoke builds a copy through create and runs it at
 * once. A null callback makes it a no-op.
 */
package app.bridge5;

import org.cocos2dx.lib.Cocos2dxLib;

import app.game.callback.ResultCallback;

import kotlinx.coroutines.CoroutineScope;

public final class ReportStatusMsgCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ResultCallback callback;

    public ReportStatusMsgCoroutine(ResultCallback resultCallback, kotlin.coroutines.Continuation<? super ReportStatusMsgCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.callback = resultCallback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ReportStatusMsgCoroutine(this.callback, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReportStatusMsgCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            // The same code, -14, is used both as the reported failure code and as the key for its
            // message text.
            resultCallback.onFailure(-14, Cocos2dxLib.getStatusMsg(-14));
        }
        return kotlin.Unit.INSTANCE;
    }
}
