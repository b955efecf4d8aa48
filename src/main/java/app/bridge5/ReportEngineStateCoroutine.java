package app.bridge5;

import app.util3.AppUtils;

import org.cocos2dx.lib.Cocos2dxLib;

import app.game.callback.ResultCallback;

import rYo.Ge_2;

/**
 * Reports failure code -7. The message is that code's message, a separator, and the engine state's
 * name at the moment this runs.
 */
public final class ReportEngineStateCoroutine extends rHG.kO implements rQa.pw_2 {
    public final ResultCallback callback;

    public ReportEngineStateCoroutine(ResultCallback resultCallback, rEv.aZ_2<? super ReportEngineStateCoroutine> continuation) {
        this.callback = resultCallback;
        super(2, (rEv.aZ_2) continuation);
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ReportEngineStateCoroutine(this.callback, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReportEngineStateCoroutine) (Object) create((Ge_2) scope, (rEv.aZ_2) continuation))
                .invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB coroutine_suspended = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        ResultCallback resultCallback = this.callback;
        // The callback is optional. With none, the failure is not reported anywhere.
        if (resultCallback != null) {
            resultCallback.onFailure(-7, Cocos2dxLib.getStatusMsg(-7) + AppUtils.unscramble("->") + Cocos2dxLib.getEngineState().name());
        }
        return rCY.qI.y;
    }
}
