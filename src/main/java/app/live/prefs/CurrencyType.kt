package app.live.prefs

import java.util.concurrent.ConcurrentHashMap

/**
 * The migration keys already reported, shared by every MmkvPreferences namespace of the process:
 * a "namespace_key" pair is reported once, however many instances migrate it.
 */
object CurrencyType {
    @JvmField
    val reportedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
}
