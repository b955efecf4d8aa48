package com.normetra.app.live.internal.dialog

import android.view.View
import app.base.LayoutDirDialog

/**
 * Calls [LayoutDirDialog.dismiss] when a view is clicked.
 */
internal class DismissViewLambda(private val dialog: LayoutDirDialog) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Unlike the failure handlers, this does not check isShowing first.
        dialog.dismiss()
    }
}
