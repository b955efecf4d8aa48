/*
 * Connects a dialog's dismissal to a suspended coroutine: dismissing the dialog resumes the
 * waiting continuation with true.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResumeOnDismissListener implements DialogInterface.OnDismissListener {
    public final CancellableContinuation<Boolean> continuation;

    public ResumeOnDismissListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        CancellableContinuation<Boolean> cancellableContinuation = this.continuation;
        // The isActive check skips a continuation that was already cancelled or resumed, so a
        // repeated dismiss does not resume it twice.
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(Boolean.TRUE);
        }
    }
}
