/*
 * Error callback that ignores the throwable and dismisses the captured dialog, but only while it
 * is still showing.
 */
package com.normetra.app.live.internal.dialog

import app.base.LayoutDirDialog

private class DismissOnErrorAction(private val dialog: LayoutDirDialog) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
