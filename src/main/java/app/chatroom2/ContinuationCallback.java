/*
 * Connects the game load listener to a suspended coroutine. Success marks WebViewBridge ready and
 * resumes with Unit, and an error resumes with a failure that WebViewBridge.openRoom rethrows.
 */
package app.chatroom2;

import app.util3.AppUtils;
import app.util3.Logger2;
import app.webgame.LoadListener;

public final class ContinuationCallback implements LoadListener {

    public final kotlinx.coroutines.CancellableContinuation<Object> continuation;

    public ContinuationCallback(kotlinx.coroutines.CancellableContinuationImpl continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess() {
        Logger2.INSTANCE.d(AppUtils.unscramble("LisakeXuelgadiaHamnSCrpnGel"), AppUtils.unscramble("Lmktc sieaice xngu dss s"));
        // Set before resuming, so a caller waiting on the lock sees ready and returns without
        // loading again.
        WebViewBridge.ready = true;
        // Skipped when the continuation was cancelled or already resumed.
        if (continuation.isActive()) {
            continuation.resumeWith(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final void onError() {
        kotlinx.coroutines.CancellableContinuation<Object> cn = continuation;
        if (cn.isActive()) {
            Exception e = new Exception(AppUtils.unscramble("snadteidfi  lki"));
            kotlin.Result.Failure failure = new kotlin.Result.Failure(e);
            cn.resumeWith(failure);
        }
    }
}
