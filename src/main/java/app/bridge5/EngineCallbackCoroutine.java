package app.bridge5;

import app.util3.AppUtils;

import com.normetra.lib.game.model.bridge.CallBackEntity;

import java.util.HashMap;

import rYo.Ge_2;
import rYo.aF8;

/**
 * Sends an event to the engine and waits at most timeout for its CallBackEntity. If a callback is
 * given, it is always called, with either the answer or an error entity.
 */
public final class EngineCallbackCoroutine extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final long timeout;
    public final rQa.kg_2<CallBackEntity, rCY.qI> callback;
    public final HashMap<String, Object> params;
    public final GameBridge engine;
    public final String eventName;

    public EngineCallbackCoroutine(long timeout, rQa.kg_2<? super CallBackEntity, rCY.qI> callback,
            HashMap<String, Object> params, GameBridge gameBridge, String eventName,
            rEv.aZ_2<? super EngineCallbackCoroutine> continuation) {
        this.timeout = timeout;
        this.callback = (rQa.kg_2<CallBackEntity, rCY.qI>) callback;
        this.params = params;
        this.engine = gameBridge;
        this.eventName = eventName;
        super(2, (rEv.aZ_2) continuation);
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new EngineCallbackCoroutine(this.timeout, this.callback, this.params,
                this.engine, this.eventName, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EngineCallbackCoroutine) (Object) create((Ge_2) scope, (rEv.aZ_2) continuation))
                .invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB coroutine_suspended = rFr.aB.COROUTINE_SUSPENDED;
        int label = this.label;
        HashMap<String, Object> params = this.params;
        // Label 0 is the first entry and 1 is the resume after the wait. Any other value is an
        // illegal resume.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            rCY.jp.y(result);
        } else {
            rCY.jp.y(result);
            LaunchAndAwaitCoroutine launchAndAwait = new LaunchAndAwaitCoroutine(this.engine, this.eventName, params, null);
            // The label is set before the suspending call so the resume lands in the label-1
            // branch.
            this.label = 1;
            // Waits for the engine's answer, giving up after the timeout.
            result = aF8.bD(this.timeout, launchAndAwait, this);
            if (result == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        CallBackEntity callBackEntity = (CallBackEntity) result;
        rQa.kg_2<CallBackEntity, rCY.qI> function1 = this.callback;
        // A null result means no answer came in time. The callback then gets code -1, the current
        // time and a params value as text; a missing key yields "null".
        if (callBackEntity != null) {
            if (function1 != null) {
                function1.invoke(callBackEntity);
            }
        } else if (function1 != null) {
            function1.invoke(new CallBackEntity(-1, AppUtils.unscramble("cGheeamdml t.aoaiet lu nl"),
                    String.valueOf(params.get(AppUtils.unscramble("gdaeIm"))), System.currentTimeMillis(), null));
        }
        return rCY.qI.y;
    }
}
