package app.live.room

import app.deal.DealManager
import kotlinx.coroutines.CoroutineScope

/**
 * LoginFlow's job after a login with both a mid and a uid: it binds the logged-in account to the
 * store's payment handler (ServiceOrderListener.bindUser with the login flag, which also reports
 * the login to the pay SDK's tracker), so orders made from now on carry this account. With no
 * handler (a channel whose handler is not in the build) nothing is bound.
 */
class ChatMessage(private val mid: String, private val uid: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DealManager().getDeal()?.bindUser(mid, uid, true)
    }
}
