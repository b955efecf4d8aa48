package app.prefs

import com.alibaba.fastjson.JSONObject
import kotlin.reflect.KProperty

/**
 * Property delegate that resolves the value once, then returns cachedValue on every later read
 * without touching prefs again.
 */
class CachedPref<T : Any>(val prefs: JSONObject, val key: String, val valueClass: Class<T>, val fallback: () -> T?) {
    var cachedValue: T? = null

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A failed lookup counts as missing and falls back to the default
        return cachedValue ?: ((runCatching {
            // A JSONObject value is fetched by key alone; any other type is fetched by its class
            // as well.
            if (valueClass == JSONObject::class.java) {
                prefs.get(key)
            } else {
                prefs.getObject(key, valueClass)
            }
        }.getOrNull() ?: fallback()) as T).also { value ->
            cachedValue = value
        }
    }
}
