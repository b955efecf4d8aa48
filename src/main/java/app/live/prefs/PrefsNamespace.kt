package app.live.prefs

/** One flag of a store, kept under its key. */
class PrefsNamespace(private val prefs: EventBus, private val key: String) {
    fun put(value: Boolean): Boolean = prefs.putBoolean(key, value)
}
