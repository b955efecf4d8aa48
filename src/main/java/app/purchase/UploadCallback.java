/*
 * Bridges a boolean callback to a suspended coroutine by resuming the stored continuation with the
 * reported result.
 */
package app.purchase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import app.identity.BooleanCallback;

/**
 * 将上传结果传回挂起的协程
 */
public final class UploadCallback implements BooleanCallback<Boolean> {
    public final Continuation<Boolean> continuation;

    public UploadCallback(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onResult(Boolean result) {
        // Unboxing means a null result throws NullPointerException before the coroutine is
        // resumed.
        Boolean readResult = result.booleanValue();

        continuation.resumeWith(readResult);
    }
}
