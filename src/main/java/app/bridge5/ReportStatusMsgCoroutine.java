package app.bridge5;

import org.cocos2dx.lib.Cocos2dxLib;

import app.game.callback.ResultCallback;

import rYo.Ge_2;

/**
 * Reports failure code -14, with the engine's message for that code. Does nothing when the
 * callback is null.
 */
public final class ReportStatusMsgCoroutine extends rHG.kO implements rQa.pw_2 {
    public final ResultCallback callback;

    public ReportStatusMsgCoroutine(ResultCallback resultCallback, rEv.aZ_2<? super ReportStatusMsgCoroutine> continuation) {
        this.callback = resultCallback;
        super(2, (rEv.aZ_2) continuation);
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ReportStatusMsgCoroutine(this.callback, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReportStatusMsgCoroutine) (Object) create((Ge_2) scope, (rEv.aZ_2) continuation))
                .invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB coroutine_suspended = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        ResultCallback resultCallback = this.callback;
        // The callback is optional. With none, the failure is not reported anywhere.
        if (resultCallback != null) {
            resultCallback.onFailure(-14, Cocos2dxLib.getStatusMsg(-14));
        }
        return rCY.qI.y;
    }
}
