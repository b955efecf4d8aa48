package util

import app.data.UserSession
import app.util3.AppConfig

/** Feature switches of the recharge dialog and the login, read from the user config that the server sends. */
object AppFlags {
    /** Whether the dialog shows the custom coin amount input. */
    @JvmStatic
    fun isCustomAmountEnabled(): Boolean = AppConfig.getUserConfig()?.customAmountEnabled ?: false

    /** Whether a new user may skip the profile (LoginTask then leaves the profile flag unchanged). */
    @JvmStatic
    fun isProfileOptional(): Boolean = AppConfig.getUserConfig()?.profileOptional ?: false

    /** Whether the signed-in user has a privileged role: one of the anchor types (as UserProfile4.isPrivileged). */
    @JvmStatic
    fun isPrivileged(): Boolean = UserSession.isAnchor()
}
