package event

import app.util3.AppConfig

/** Whether the recharge dialog's promo entry is on, read from the user config that the server sends. */
object PromoState {
    @JvmStatic
    val isEnabled: Boolean
        get() = AppConfig.getUserConfig()?.promoEnabled ?: false
}
