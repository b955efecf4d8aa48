package identity

import app.data.UserSession

/** The identity the app acts as: the signed-in user's uid as the session saved it. */
object IdentityStore {
    @JvmStatic
    fun currentId(): String? = UserSession.getSavedUid()
}
