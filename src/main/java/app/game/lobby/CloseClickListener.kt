/*
 * Handles a tap on the notification guide's close control: it reports an event through the
 * dialog's companion, then dismisses the dialog.
 */
package app.game.lobby

import android.view.View
import app.util3.AppUtils

class CloseClickListener(
    private val fragment: NotificationGuideDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val action = AppUtils.unscramble("clseo")
        NotificationGuideDialog.reportEvent(action)
        fragment.dismiss()
    }
}
