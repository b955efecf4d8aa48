/*
 * Bridges a dialog's dismiss callback to a suspended coroutine, which stays suspended until
 * onDismiss runs.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

// Resumes the waiting coroutine with true once the dialog is dismissed.
public final class ResumeOnDismissListener3 implements DialogInterface.OnDismissListener {

    public final CancellableContinuation<Boolean> continuation;

    public ResumeOnDismissListener3(CancellableContinuationImpl cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CancellableContinuation<Boolean> cont = this.continuation;
        // Skips resuming when the continuation was already resumed or cancelled, since resuming it
        // twice throws IllegalStateException.
        if (cont.isActive()) {
            cont.resumeWith(Boolean.TRUE);
        }
    }
}
