package com.normetra.app.live.internal.dialog

import app.base.LayoutDirDialog

/**
 * Dismisses the dialog, if it is still showing, when the request fails.
 */
internal class DismissDialogOnFailureLambda(
    private val dialog: LayoutDirDialog
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Guarded by isShowing, since the failure can arrive after the dialog has closed.
        if (dialog.isShowing) dialog.dismiss()
    }
}
