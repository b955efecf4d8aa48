package config

import app.util3.AppConfig

/** The recharge dialog's UI switches, read from the user config that the server sends. */
object PayUiConfig {
    /** Whether the dialog shows the target user's header in place of the default one. */
    @JvmStatic
    val showUserInfo: Boolean
        get() = AppConfig.getUserConfig()?.payShowUserInfo ?: false
}
