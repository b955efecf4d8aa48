package app.live.room4

import launcher.CoroutineLauncher
import app.lifecycle.LifecycleScopes
import app.util3.ActivityStack
import app.data.UserSession
import app.events4.EventReporter
import util.AppUtils

class ReportOnStartLambda(private val isInitial: Boolean, private val controller: LiveCallController) : () -> Unit {
    override fun invoke() {
        // The room is refetched only in the foreground, never on the first call, and only when no
        // ticket is held.
        if (ActivityStack.appInForeground && !isInitial && !controller.roomViewModel.hasTicket) {
            CoroutineLauncher.launch(LifecycleScopes.scopeOf(controller.lifecycleOwner), null, null, FetchRoomCoroutine(controller, null), 3)
        }
        // The click event is reported whether or not the refetch ran.
        val eventName = AppUtils.unscramble("clcki")
        val userId = controller.roomViewModel.myId.get() ?: UserSession.getSavedUid()
        EventReporter.reportLocalEvent(eventName, userId, UserSession.getSavedUid())
    }
}
