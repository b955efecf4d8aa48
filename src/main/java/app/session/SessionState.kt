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

/**
 * Whether the account signed in as a guest: its identityType is the guest type that
 * app.login.FastLoginCoroutine compares it with (AccountSettingsFragment offers mail binding then).
 */
val com.normetra.app.live.lib_commons.model.UserInfo.isGuestLogin: Boolean
    get() = identityType == app.util3.AppUtils.unscramble("guste")
