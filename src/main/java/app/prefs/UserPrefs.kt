package app.prefs

import app.data.UserSession
import com.tencent.mmkv.MMKV

/**
 * The signed-in user's own preferences (the recharge reward's consumed flag, which
 * RechargeRewardHolder and PaySuccessAction write and PayLauncher reads): an MMKV store per uid,
 * so one account's flags never show under another.
 */
object UserPrefs {
    @JvmField
    val prefs = Holder()

    class Holder {
        /** The store of the user signed in now; the empty uid's store before any sign-in. */
        fun getInstance(): MMKV = MMKV.mmkvWithID("user_prefs_" + UserSession.getSavedUid())
    }
}
