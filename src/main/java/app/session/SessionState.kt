package app.session

import app.data.UserSession

/**
 * The signed-in session as the third-party login flows check it before they store a new user: a
 * returning account signing in over a guest session finishes through a deferred completion.
 */
object SessionState {
    /** How the current account signed in (UserInfo.identityType), null before any sign-in. */
    @JvmStatic
    val accountType: String?
        get() = UserSession.getUserInfo()?.identityType
}
