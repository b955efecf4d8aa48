/*
 * Dismiss listener that resumes a waiting Boolean continuation with true whenever the dialog
 * closes, whatever caused the dismissal; PopupInflateCoroutine attaches it to its popup.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;

import kotlin.coroutines.Continuation;

public final class DialogDismissResumer implements DialogInterface.OnDismissListener {
    public final Continuation<Boolean> continuation;

    public DialogDismissResumer(Continuation<? super Boolean> continuation) {
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Boolean shown = Boolean.TRUE;
        continuation.resumeWith(shown);
    }
}
