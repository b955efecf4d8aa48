/*
 * Adapts dialog dismissal to a View function type; the clicked view itself is never read.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import app.base.LayoutDirDialog

/** Dismisses the dialog on click. */
internal class DismissTapLambda(
    private val dialog: LayoutDirDialog,
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
