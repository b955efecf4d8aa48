/*
 * Completes a suspended wait with true when a dialog is dismissed, first reporting an event unless
 * GuideDialogKt.pending is set.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;

import app.events4.EventReporter;
import app.util3.StringDecoder2;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CloseLoggingDismissListener implements DialogInterface.OnDismissListener {
    public final CancellableContinuation<Boolean> continuation;

    public CloseLoggingDismissListener(CancellableContinuationImpl<Boolean> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        boolean didCheck = GuideDialogKt.pending;
        if (!didCheck) {
            EventReporter.reportCall(StringDecoder2.unscramble("clseo"));
        }
        // The isActive check keeps a second dismiss, or one after the wait was cancelled, from
        // resuming the continuation again.
        if (continuation.isActive()) {
            continuation.resumeWith(Boolean.TRUE);
        }
    }
}
