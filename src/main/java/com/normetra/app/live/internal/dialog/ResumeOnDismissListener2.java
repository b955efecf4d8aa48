/*
 * Resumes a waiting coroutine with true when the dialog is dismissed. The isActive check keeps a
 * repeat dismiss, or a wait that was already cancelled, from being resumed twice.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;

public final class ResumeOnDismissListener2 implements DialogInterface.OnDismissListener {
    public final kotlinx.coroutines.CancellableContinuation<Boolean> continuation;

    public ResumeOnDismissListener2(kotlinx.coroutines.CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (continuation.isActive()) {
            continuation.resumeWith(Boolean.TRUE);
        }
    }
}
