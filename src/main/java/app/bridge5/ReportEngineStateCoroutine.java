/*
 * Reports failure code -7 to an optional ResultCallback. The message is the engine's status text
 * for -7, then a separator, then the name of the current engine state. The body never suspends:
 * invoke builds a copy through create and runs it at once. A null callback makes it a no-op.
 */
package app.bridge5;

import app.util3.AppUtils;

import org.cocos2dx.lib.Cocos2dxLib;

import app.game.callback.ResultCallback;

import kotlinx.coroutines.CoroutineScope;

public final class ReportEngineStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ResultCallback callback;

    public ReportEngineStateCoroutine(ResultCallback resultCallback, kotlin.coroutines.Continuation<? super ReportEngineStateCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.callback = resultCallback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ReportEngineStateCoroutine(this.callback, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReportEngineStateCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            // The state is read when the body runs, not when the coroutine was built, so a state
            // change in between shows up in the message.
            resultCallback.onFailure(-7, Cocos2dxLib.getStatusMsg(-7) + AppUtils.unscramble("->") + Cocos2dxLib.getEngineState().name());
        }
        return kotlin.Unit.INSTANCE;
    }
}
