/*
 * Same behaviour as DismissOnClick: any click just dismisses the dialog, and the clicked view is
 * unused.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import app.base.LayoutDirDialog

class DismissOnClickB(
    private val dialog: LayoutDirDialog
) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}
