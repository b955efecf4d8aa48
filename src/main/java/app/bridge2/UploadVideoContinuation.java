/*
 * Holds the suspended state of JsBridgeHandler.uploadVideoSuspend. When resumed, it records the
 * result, sets the top bit of flags and passes itself back into that method, so the video upload
 * picks up again.
 */
package app.bridge2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadVideoContinuation extends ContinuationImpl {
    public Object result;
    public final JsBridgeHandler owner;
    public int flags;

    public UploadVideoContinuation(JsBridgeHandler handler, Continuation<? super UploadVideoContinuation> continuation) {
        super((Continuation) continuation);
        owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= 0x80000000;
        return JsBridgeHandler.uploadVideoSuspend(owner, this);
    }
}
