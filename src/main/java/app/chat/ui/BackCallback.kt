/*
 * On back press, reports an event, disables its own callback so later presses reach other
 * handlers, then pops the parent back stack.
 */
package app.chat.ui

import androidx.activity.OnBackPressedCallback
import app.events4.EventReporter
import app.util3.AppUtils

class BackCallback(val sheet: CreateGroupFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(dialog: OnBackPressedCallback) {
        EventReporter.reportPageEmpty(AppUtils.unscramble("back"))
        dialog.isEnabled = false
        val fm = sheet.parentFragmentManager
        fm.popBackStack()
    }
}
