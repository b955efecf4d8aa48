package app.fakecall

import app.fakecall2.TriggerFakeCallScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts the session's fake-call trigger for the user whose video a feed page plays: startFakeCall runs
 * CallStartCoroutine for that uid and scene in the page's scope, and loadJob holds the running one so
 * that the page can cancel it when it moves on or hides.
 */
class FakeCallStarter(
    val scope: CoroutineScope,
    val controller: SessionController,
    val scene: TriggerFakeCallScene,
    var loadJob: Job?,
) {
    fun startFakeCall(uid: String?) {
        @Suppress("UNCHECKED_CAST")
        loadJob = scope.launch(block = CallStartCoroutine(controller, scene, uid, null) as suspend CoroutineScope.() -> Unit)
    }
}
