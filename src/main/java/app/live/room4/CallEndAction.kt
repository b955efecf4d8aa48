/*
 * Ends the call through the controller's finishCall, then reports a quick event, so finishing
 * happens before reporting.
 */
package app.live.room4

import app.events4.EventReporter
import app.util3.AppUtils
import kotlin.jvm.internal.Lambda

class CallEndAction(val presenter: LiveCallController) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        LiveCallController.finishCall(presenter)
        EventReporter.reportQuickEvent(AppUtils.unscramble("oterh"))
    }
}
