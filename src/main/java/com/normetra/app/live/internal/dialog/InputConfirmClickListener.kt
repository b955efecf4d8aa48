/*
 * Confirm-button listener for a text input dialog: it passes the entered text to the callback and
 * then dismisses the dialog.
 */
package com.normetra.app.live.internal.dialog

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref
import ui.dialog2.DialogTextCallback

private class InputConfirmClickListener(
    private val input: Ref.ObjectRef<String?>,
    private val handler: DialogTextCallback,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Empty text skips the callback, but the dialog is still dismissed; a null element makes
        // the !! throw.
        if (input.element!!.length > 0) {
            handler.onTextConfirmed(dialog, input.element!!)
        }
        dialog.dismiss()
    }
}
