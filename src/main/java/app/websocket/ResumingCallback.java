/*
 * Bridges the callback-style ResponseListener to a suspended coroutine: a reply or a failure
 * resumes the wrapped SafeContinuation with a ResponseInfo.
 */
package app.websocket;

import app.download.DownloadHelper2;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.websocket.data.ResponseInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class ResumingCallback implements SocketSession.ResponseListener {
    public final Continuation<ResponseInfo> continuation;

    public ResumingCallback(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    public final void resume(ResponseInfo result) {
        try {
            this.continuation.resumeWith(result);
        } catch (IllegalStateException e) {
            DownloadHelper2.logError(AppUtils.unscramble("rsc mcoqpeep  renteeugta exae:kuis") + e);
        }
    }

    @Override 
    public void onFail( int code,  String message) {
        // A failure becomes a ResponseInfo holding only the status code and message.
        resume(new ResponseInfo(null, null, null, 0L, code, message, null));
    }

    @Override 
    public void onResponse( ResponseInfo result) {
        resume(result);
    }
}
