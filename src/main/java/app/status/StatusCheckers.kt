package app.status

import app.data.UserSession
import app.util3.AppConfig

/**
 * The checks that the video tab runs after a successful payment, primary first; the feed reloads
 * at the first that passes, since the payment may have changed what the user is allowed to see.
 */
object StatusCheckers {

    /** One check of the user's state after a payment. */
    fun interface StatusChecker {
        suspend fun check(): Boolean
    }

    /** The user's info, fetched again from the server (and saved), now shows a VIP. */
    @JvmField
    val primary = StatusChecker { UserSession.fetchUserInfo()?.checkIsVip() == true }

    /** The user configuration that the server last sent no longer locks the discovery feed. */
    @JvmField
    val secondary = StatusChecker { AppConfig.getUserConfig()?.isLockDiscover() == false }
}
