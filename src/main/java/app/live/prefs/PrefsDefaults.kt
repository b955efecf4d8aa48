package app.live.prefs

import com.normetra.app.live.DatingApplication

/** Opens the settings stores by name: one store a name, opened once and then shared. */
object PrefsDefaults {
    private val stores = HashMap<String, EventBus>()

    @JvmStatic
    @Synchronized
    fun openPrefs(name: String, multiProcess: Boolean): EventBus =
        stores.getOrPut(name) { MmkvPreferences(DatingApplication.instance, name, multiProcess) }

    @JvmStatic
    fun get(name: String, multiProcess: Boolean): EventBus = openPrefs(name, multiProcess)
}
