package account

import app.data.UserSession
import app.util3.AppUtils

/**
 * The signed-in account's pay state as the recharge dialog reads it: whether the user has ever
 * recharged (the session's pay-user flag) and the wallet's offer countdown.
 */
object AccountManager {
    /** The offer countdown that the recharge dialog shows; a negative count hides it. */
    object Wallet {
        fun getCount(): Int = AppUtils.getAnchorCountCountdownSeconds()
    }

    @JvmField
    val wallet = Wallet

    @JvmStatic
    fun hasRecharged(): Boolean = UserSession.isPayUser()
}
