/*
 * Wraps a LayoutDirDialog as a (View) -> Unit function so it can be set as a click handler.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import app.base.LayoutDirDialog

/** Dismisses the dialog on click. */
internal class DismissButtonLambda(
    private val dialog: LayoutDirDialog
) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}
