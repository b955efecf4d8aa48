package app.live.prefs

/**
 * A named store of settings: typed values read with a default and written by key. MmkvPreferences is
 * its implementation, which PrefsDefaults opens.
 */
interface EventBus {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean): Boolean
    fun getInt(key: String, defaultValue: Int): Int
    fun putInt(value: Int, key: String): Boolean
    fun getLong(key: String, defaultValue: Long): Long
    fun putLong(value: Long, key: String): Boolean
    fun getString(key: String, defaultValue: String): String?
    fun putString(key: String, value: String): Boolean
    fun remove(key: String): Boolean
    fun clear(): Boolean
    fun contains(key: String): Boolean
}

/** The name MmkvPreferences gives the settings store. */
typealias BaseProvider = EventBus
