package com.normetra.app.live.internal.dialog

import android.view.View
import app.base.LayoutDirDialog

/**
 * Dismisses the dialog when the view is clicked.
 */
internal class DismissClickLambda(private val dialog: LayoutDirDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // Ignores the clicked view and only closes the dialog.
        dialog.dismiss()
    }
}
