package app.config

import app.config3.DefaultConfig

/**
 * Whether Home shows the go-live entry (LiveRoomPanel's entry view, hidden again on the Me tab): the
 * switch stored in DefaultConfig, off until the server stores it on.
 */
object FeatureConfig {
    private const val KEY = "live_entry_switch"

    @JvmStatic
    fun isEnabled(): Boolean = DefaultConfig.INSTANCE.getBool(KEY, false)
}
