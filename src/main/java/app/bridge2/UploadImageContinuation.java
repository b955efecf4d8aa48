package app.bridge2;

import rEv.aZ_2;
import rHG.fg;

public final class UploadImageContinuation extends fg {
    public Object result;
    public final JsBridgeHandler owner;
    public int flags;

    public UploadImageContinuation(JsBridgeHandler handler, aZ_2<? super UploadImageContinuation> continuation) {
        super((aZ_2) continuation);
        owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top flag bit marks this call as a resume, so uploadImageSuspend reuses this
        // object's state.
        this.flags |= 0x80000000;
        return JsBridgeHandler.uploadImageSuspend(owner, this);
    }
}
