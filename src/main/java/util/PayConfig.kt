package util

import app.util3.AppConfig

/** The recharge dialog's pay settings, read from the user config that the server sends. */
object PayConfig {
    /** The direct-pay window: ClientPayConfig's direct_pay_mode when direct pay is on, else 0 (none). */
    @JvmStatic
    fun directPayWindowType(): Int {
        val config = AppConfig.getUserConfig()?.clientPayConfig ?: return 0
        return if (config.directPay) config.directPayMode else 0
    }

    /** The low-pay product whose local price the dialog looks up; 0 when there is none. */
    @JvmStatic
    fun localProductId(): Int = AppConfig.getUserConfig()?.localProductId ?: 0
}
