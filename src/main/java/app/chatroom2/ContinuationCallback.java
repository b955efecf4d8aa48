package app.chatroom2;

import app.util3.AppUtils;
import app.util3.Logger2;
import app.webgame.LoadListener;

/**
 * Adapts a load listener to a suspended coroutine, which is resumed at most once.
 */
public final class ContinuationCallback implements LoadListener {

    public final rYo.h1_2<rCY.kg_2<kotlin.Unit>> continuation;

    public ContinuationCallback(kotlinx.coroutines.CancellableContinuationImpl continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess() {
        Logger2.INSTANCE.d(AppUtils.unscramble("LisakeXuelgadiaHamnSCrpnGel"), AppUtils.unscramble("Lmktc sieaice xngu dss s"));
        // The ready flag is set before the waiting caller resumes, so anything that runs after the
        // join sees the bridge as ready.
        WebViewBridge.ready = true;
        // The isActive check stops a cancelled or already resumed continuation from being resumed
        // again.
        if (continuation.isActive()) {
            rCY.kg_2<kotlin.Unit> success = new rCY.kg_2<>(kotlin.Unit.INSTANCE);
            continuation.resumeWith(success);
        }
    }

    @Override
    public final void onError() {
        rYo.h1_2<rCY.kg_2<kotlin.Unit>> cn = continuation;
        if (cn.isActive()) {
            Exception e = new Exception(AppUtils.unscramble("snadteidfi  lki"));
            rCY.kg_2.de failure = new rCY.kg_2.de(e);
            cn.resumeWith(new rCY.kg_2<>(failure));
        }
    }
}
