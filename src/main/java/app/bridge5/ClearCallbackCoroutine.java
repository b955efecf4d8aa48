package app.bridge5;

import rYo.Ge_2;

/**
 * Runs the bridge's pending callback, if any, and then clears it.
 */
public final class ClearCallbackCoroutine extends rHG.kO implements rQa.pw_2 {
    public final GameBridge engine;

    public ClearCallbackCoroutine(GameBridge gameBridge, rEv.aZ_2<? super ClearCallbackCoroutine> continuation) {
        this.engine = gameBridge;
        super(2, (rEv.aZ_2) continuation);
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ClearCallbackCoroutine(this.engine, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearCallbackCoroutine) (Object) create((Ge_2) scope, (rEv.aZ_2) continuation))
                .invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB coroutine_suspended = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        GameBridge gameBridge = this.engine;
        rQa.aB<rCY.qI> pendingCallback = gameBridge.pendingCallback;
        if (pendingCallback != null) {
            pendingCallback.invoke();
        }
        // Cleared after invoking, so a second run does nothing. If the callback throws, this line
        // is skipped and it stays set.
        gameBridge.pendingCallback = null;
        return rCY.qI.y;
    }
}
