package com.normetra.app.live.internal.dialog

import android.app.Dialog
import android.view.View

/** The close button of an effect dialog: closes the dialog. */
class CloseAnimDialogClick(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
