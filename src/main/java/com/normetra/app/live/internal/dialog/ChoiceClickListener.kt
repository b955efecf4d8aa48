/*
 * Click handler that sets the shared clicked flag, passes the result to the callback as 1 when
 * confirmed and 0 otherwise, then dismisses the dialog.
 */
package com.normetra.app.live.internal.dialog

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

internal class ChoiceClickListener(
    private val clicked: Ref.BooleanRef,
    private val callback: DialogResultCallback,
    private val dialog: Dialog,
    private val confirmed: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Set before dismiss so that dismiss listeners sharing this flag see a choice, not a
        // cancel.
        clicked.element = true
        val integer = if (confirmed) 1 else 0
        callback.onResult(dialog, integer)
        dialog.dismiss()
    }
}
