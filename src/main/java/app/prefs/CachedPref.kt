package app.prefs

import app.gift.attachment.ParamMap.ParamBundle
import kotlin.reflect.KProperty

/**
 * Property delegate that resolves the value once, then returns cachedValue on every later read
 * without touching prefs again.
 */
class CachedPref<T : Any>(val prefs: ParamBundle, val key: String, val valueClass: Class<T>, val fallback: () -> T) {
    var cachedValue: T? = null

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A failed lookup counts as missing and falls back to the default
        return cachedValue ?: ((runCatching {
            // A ParamBundle value is fetched by key alone; any other type is fetched by its class
            // as well.
            if (valueClass == ParamBundle::class.java) {
                prefs.getParam(key)
            } else {
                prefs.getParam(valueClass, key)
            }
        }.getOrNull() ?: fallback()) as T).also { value ->
            cachedValue = value
        }
    }
}
