package com.normetra.app.live.internal.dialog

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Marks the choice as confirmed, reports result 2 to the callback and
 * dismisses the dialog.
 */
internal class ConfirmDismissClickListener(
    private val confirmedFlag: Ref.BooleanRef,
    private val choiceListener: DialogResultCallback,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Set before dismiss(), so anything reading the shared flag on dismissal already sees the
        // choice as confirmed.
        confirmedFlag.element = true
        choiceListener.onResult(dialog, 2)
        dialog.dismiss()
    }
}
