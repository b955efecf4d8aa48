/*
 * Serves typed configuration lookups from a Gson JsonElement, keyed by the member names of a JSON
 * object. Every getter goes through getEntry, which wraps a member in a JsonConfigValue once and
 * keeps it in a per-instance map. The getter then returns the converted value, or the caller's
 * default when the key is absent or conversion yields null. A null element is logged at
 * construction and afterwards behaves as an empty store.
 */
package app.config12

import app.config.api.ConfigStore
import app.config.api.ConfigValue
import app.util3.AppUtils
import com.google.gson.JsonElement

class JsonConfig(traceId: String, keyId: String, private val json: JsonElement?) : ConfigStore {
    private val tag: String = AppUtils.unscramble("DlceFotnnuauift")

    init {
        if (json == null) {
            LoggerHolder.getLogger()?.d(
                tag,
                "${AppUtils.unscramble("so=ncyeeiKt")}${traceId}${AppUtils.unscramble(",cKfo nn=yuiet")}${keyId}${
                    AppUtils.unscramble(",oomiprJesytl  n eetE!tsenmme")
                }",
            )
        }
    }

    // Values already wrapped from the JSON object, by key
    private val cache = lazy {
        return@lazy HashMap<String, ConfigValue>()
    }

    fun getLong(key: String, defaultValue: Long): Long {
        val entry = getEntry(key)
        return entry?.asLong() ?: defaultValue
    }

    fun getEntry(key: String): ConfigValue? {
        // The map itself serves as the lock, and a hit returns the wrapper created by an earlier
        // call.
        synchronized(cache.value) {
            if (cache.value.contains(key)) {
                return cache.value[key]
            }
        }
        synchronized(cache.value) {
            // A non-object element, a missing key or a null json all take the logging branch and
            // return null, so misses are never cached and each repeated miss logs again.
            if (json != null && json.isJsonObject && json.asJsonObject.has(key)) {
                val value = JsonConfigValue(
                    json.asJsonObject[key],
                )
                cache.value[key] = value
                return value
            } else {
                LoggerHolder.getLogger()?.d(
                    tag,
                    AppUtils.unscramble("coneu t ay h n adbt elnivf") + key + "!",
                )
            }
        }
        return null
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val entry = getEntry(key)
        return entry?.asBoolean() ?: defaultValue
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        val entry = getEntry(key)
        return entry?.asInt() ?: defaultValue
    }

    override fun getString(key: String, defaultValue: String): String {
        val entry = getEntry(key)
        return entry?.asString() ?: defaultValue
    }

    override fun <T> getObject(
        clazz: Class<T>,
        key: String,
        defaultValue: T,
    ): T {
        val entry = getEntry(key)
        return entry?.asObject(clazz) ?: defaultValue
    }
}
