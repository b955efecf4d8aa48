package app.bridge5;

import app.util3.AppUtils;

import java.util.HashMap;

import rYo.Ge_2;
import rYo.anb;

/**
 * Starts EngineLaunchCoroutine in the bridge's scope and suspends until it completes, returning
 * its result unchanged. EngineCallbackCoroutine runs this under its timeout.
 */
public final class LaunchAndAwaitCoroutine extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final GameBridge engine;
    public final String eventName;
    public final HashMap<String, Object> params;

    public LaunchAndAwaitCoroutine(GameBridge gameBridge, String eventName, HashMap<String, Object> params,
            rEv.aZ_2<? super LaunchAndAwaitCoroutine> continuation) {
        this.engine = gameBridge;
        this.eventName = eventName;
        this.params = params;
        super(2, (rEv.aZ_2) continuation);
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        String eventName = this.eventName;
        HashMap<String, Object> params = this.params;
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new LaunchAndAwaitCoroutine(this.engine, eventName, params,
                (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchAndAwaitCoroutine) (Object) create((Ge_2) scope, (rEv.aZ_2) continuation))
                .invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB coroutine_suspended = rFr.aB.COROUTINE_SUSPENDED;
        int label = this.label;
        // Label 0 is the first entry and 1 is the resume after the await. Any other value is an
        // illegal resume.
        if (label != 0) {
            if (label != 1) {
                String message = AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e");
                throw new IllegalStateException(message);
            }
            rCY.jp.y(result);
        } else {
            rCY.jp.y(result);
            GameBridge gameBridge = this.engine;
            r1C.iu scope = gameBridge.scope;
            HashMap<String, Object> params = this.params;
            String eventName = this.eventName;
            // Runs the launch in the bridge's own scope and waits for its result.
            anb deferred = rYo.dR_2.y(scope, null, new EngineLaunchCoroutine(gameBridge, eventName, params, null), 3);
            // The label must be 1 before awaiting so the resume returns the awaited value through
            // the label-1 branch.
            this.label = 1;
            result = deferred.awaitInternal(this);
            if (result == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return result;
    }
}
