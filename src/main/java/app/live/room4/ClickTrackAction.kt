/*
 * Reports a local event with two ids: the view model's current user id, or the saved uid when that
 * is null, and the saved uid itself.
 */
package app.live.room4

import app.data.UserSession
import app.events4.EventReporter
import util.AppUtils

class ClickTrackAction(private val controller: LiveCallController) : () -> Unit {
    override fun invoke() {
        val eventName = AppUtils.unscramble("clcki")
        val userId = controller.viewModel.currentUserId.value ?: UserSession.getSavedUid()
        EventReporter.reportLocalEvent(eventName, userId, UserSession.getSavedUid())
    }
}
