package settings

import app.config3.DefaultConfig

/**
 * Whether the private call shows its running timer: the switch stored in DefaultConfig, on until
 * the server stores it off.
 */
object FeatureSwitch {
    private const val KEY = "call_timer_switch"

    @JvmStatic
    fun isEnabled(): Boolean = DefaultConfig.INSTANCE.getBool(KEY, true)
}
