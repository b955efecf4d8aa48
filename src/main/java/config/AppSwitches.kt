package config

import app.storage.KvStore

/**
 * The app's on/off switches that screens read without waiting. The VIP card page reloads its
 * products after a monthly-card purchase only while the switch is off. The value is kept in
 * KvStore, so it holds across starts; it is off until the key is stored on.
 */
object AppSwitches {
    private const val KEY_SWITCH = "app_switch_enabled"

    @JvmStatic
    fun isSwitchEnabled(): Boolean = KvStore.getBoolean(KEY_SWITCH)
}
