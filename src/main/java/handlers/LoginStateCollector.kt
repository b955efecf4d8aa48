package handlers

import app.data.UserSession
import app.login.phone.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The login screen's watch on the signed-in user (LoginActivity.onInitListeners, in its lifecycle
 * scope on IO): the first user that is saved after the screen opens, by whichever path (a deferred
 * completion included), closes the screen. The user present when it opens is skipped.
 */
class LoginStateCollector(
    private val activity: LoginActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UserSession.userInfoFlow.drop(1).first { it != null }
        withContext(Dispatchers.Main) {
            if (!activity.isFinishing) activity.finish()
        }
    }
}
