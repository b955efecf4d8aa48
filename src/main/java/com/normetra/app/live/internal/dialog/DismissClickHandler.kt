/*
 * Click listener that runs the optional callback first, then dismisses the dialog; a null callback
 * only dismisses.
 */
package com.normetra.app.live.internal.dialog

import app.base.LayoutDirDialog
import app.ui3.ShowDialogAction

class DismissClickHandler(
    val dialog: LayoutDirDialog, val onDismiss: ShowDialogAction?
) :
    (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        onDismiss?.invoke()
        dialog.dismiss()
    }
}
