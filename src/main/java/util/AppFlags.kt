package util

import app.util3.AppConfig

/** Feature switches of the recharge dialog, read from the user config that the server sends. */
object AppFlags {
    /** Whether the dialog shows the custom coin amount input. */
    @JvmStatic
    fun isCustomAmountEnabled(): Boolean = AppConfig.getUserConfig()?.customAmountEnabled ?: false
}
