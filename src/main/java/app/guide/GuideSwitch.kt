package app.guide

import app.config3.DefaultConfig

/**
 * Switches of the call screens' guides. The slide arrow beside the low-balance tip
 * (BaseCallActivity) shows unless the local config store turns it off.
 */
object GuideSwitch {
    @JvmStatic
    fun isSlideArrowDisabled(): Boolean = DefaultConfig.store.getBool("slide_arrow_disabled", false)
}
