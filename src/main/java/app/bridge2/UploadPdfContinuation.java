/*
 * Holds the suspended state of JsBridgeHandler.uploadPdfSuspend. On resume it keeps the result,
 * sets the top bit of flags and re-enters that method with itself, so the PDF upload carries on.
 */
package app.bridge2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadPdfContinuation extends ContinuationImpl {
    public Object result;
    public final JsBridgeHandler owner;
    public int flags;

    public UploadPdfContinuation(JsBridgeHandler handler, Continuation<? super UploadPdfContinuation> continuation) {
        super((Continuation) continuation);
        owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= 0x80000000;
        return JsBridgeHandler.uploadPdfSuspend(owner, this);
    }
}
