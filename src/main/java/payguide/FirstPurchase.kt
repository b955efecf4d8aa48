package payguide

import app.data.UserSession

/** Marks the signed-in user as a paying user once their first purchase succeeds (the flag UserSession.isPayUser reads). */
object FirstPurchase {
    @JvmStatic
    fun record() {
        UserSession.prefs.accountPrefs.put(true)
    }
}
