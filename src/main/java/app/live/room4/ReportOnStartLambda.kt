/*
 * Optionally launches a room fetch, then always reports the same local event as ClickTrackAction,
 * using the current user id or, failing that, the saved uid.
 */
package app.live.room4

import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.lifecycle.LifecycleScopes
import app.util3.ActivityStack
import app.data.UserSession
import app.events4.EventReporter
import util.AppUtils

class ReportOnStartLambda(private val isInitial: Boolean, private val controller: LiveCallController) : () -> Unit {
    override fun invoke() {
        // The fetch starts only in the foreground, on a non-initial call, and when the view model
        // holds no ticket. It runs in the controller's lifecycle scope.
        if (ActivityStack.appInForeground && !isInitial && !controller.viewModel.hasTicket) {
            CoroutineLauncher.launch(LifecycleScopes.scopeOf(controller.lifecycleOwner), null, null, FetchRoomCoroutine(controller, null) as suspend CoroutineScope.() -> Unit, 3)
        }
        val eventName = AppUtils.unscramble("clcki")
        val userId = controller.viewModel.currentUserId.value ?: UserSession.getSavedUid()
        EventReporter.reportLocalEvent(eventName, userId, UserSession.getSavedUid())
    }
}
