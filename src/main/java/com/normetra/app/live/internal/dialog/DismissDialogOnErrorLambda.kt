package com.normetra.app.live.internal.dialog

import android.app.Dialog

/**
 * Dismisses the dialog, if it is still showing, when the request fails.
 */
internal class DismissDialogOnErrorLambda(private val dialog: Dialog) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // The isShowing check skips a dialog already closed; the throwable itself is ignored.
        if (dialog.isShowing) dialog.dismiss()
    }
}
