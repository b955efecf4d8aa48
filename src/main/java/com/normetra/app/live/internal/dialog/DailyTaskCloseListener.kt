package com.normetra.app.live.internal.dialog

import android.view.View
import app.util3.ViewClicks

/**
 * The close button of DailyTaskDialog: the button is kept from a second tap for a moment, and the
 * dialog is dismissed (its dismiss reports the close and stops the countdown).
 */
class DailyTaskCloseListener(
    private val button: View,
    private val dialog: DailyTaskDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ViewClicks.disableClickBriefly(button)
        dialog.dismiss()
    }
}
