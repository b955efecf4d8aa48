/*
 * Dismiss listener that resumes a SafeContinuation with true when the dialog closes. A
 * SafeContinuation accepts a single resume, so a second dismissal resuming it again would throw.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class DismissResumer implements DialogInterface.OnDismissListener {
    public final Continuation<Boolean> continuation;

    public DismissResumer(SafeContinuation<Boolean> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Boolean shown = Boolean.TRUE;
        continuation.resumeWith(shown);
    }
}
