/*
 * Click handler that runs the given action first and then dismisses the dialog; if the action
 * throws, the dialog stays open.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import app.base.LayoutDirDialog

class ActionThenDismiss(
    private val dialog: LayoutDirDialog,
    private val onClick: () -> Unit
) : (View) -> Unit {
    override fun invoke(p1: View) {
        onClick()
        dialog.dismiss()
    }
}
