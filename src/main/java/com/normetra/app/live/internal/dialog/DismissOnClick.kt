/*
 * Click handler that only dismisses the dialog and ignores the clicked view.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import app.base.LayoutDirDialog

class DismissOnClick(
    private val dialog: LayoutDirDialog
) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}
