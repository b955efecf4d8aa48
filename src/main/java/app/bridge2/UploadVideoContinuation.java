package app.bridge2;

import rEv.aZ_2;
import rHG.fg;

public final class UploadVideoContinuation extends fg {
    public Object result;
    public final JsBridgeHandler owner;
    public int flags;

    public UploadVideoContinuation(JsBridgeHandler handler, aZ_2<? super UploadVideoContinuation> continuation) {
        super((aZ_2) continuation);
        owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top flag bit marks this call as a resume, so uploadVideoSuspend reuses this
        // object's state.
        this.flags |= 0x80000000;
        return JsBridgeHandler.uploadVideoSuspend(owner, this);
    }
}
