/*
 * Wraps one MMKV store that is opened on first use in multi-process mode under a fixed id. Typed
 * getters return the caller's default when a key is absent, and putValue picks the encode overload
 * by the value's runtime type. Most other members forward to these under the names that different
 * callers use, so any change in behaviour belongs in the core getters and putValue.
 */
package app.storage

import app.util3.AppUtils
import com.tencent.mmkv.MMKV

object KvStore {
    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: KvStore = this

    /**
     * Lazy, so MMKV is opened only when a member first reads or writes.
     */
    private val storeLazy =
        lazy {
            val storeId = AppUtils.unscramble("mdl.tfvkeuma")
            MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE)
        }

    @JvmStatic
    fun getStore(): MMKV = storeLazy.value

    @JvmStatic
    fun getStringWithDefault(
        key: String,
        defaultValue: String,
    ): String? = getStore().decodeString(key, defaultValue)

    @JvmStatic
    fun getIntWithDefault(
        key: String,
        defaultValue: Int,
    ): Int = getStore().decodeInt(key, defaultValue)

    @JvmStatic
    fun getLongWithDefault(
        key: String,
        defaultValue: Long,
    ): Long = getStore().decodeLong(key, defaultValue)

    @JvmStatic
    fun putValue(
        value: Any,
        key: String,
    ) {
        // Any other type, such as a Short or a custom object, is stored as its toString text and
        // must be read back with getString.
        when (value) {
            is String -> getStore().encode(key, value)
            is Int -> getStore().encode(key, value)
            is Boolean -> getStore().encode(key, value)
            is Float -> getStore().encode(key, value)
            is Long -> getStore().encode(key, value)
            is Double -> getStore().encode(key, value)
            is ByteArray -> getStore().encode(key, value)
            else -> getStore().encode(key, value.toString())
        }
    }

    @JvmStatic
    fun getString(key: String): String? = getStringWithDefault(key, AppUtils.unscramble(""))

    @JvmStatic
    fun getInt(key: String): Int = getIntWithDefault(key, 0)

    @JvmStatic
    fun getLong(key: String): Long = getLongWithDefault(key, 0L)

    /**
     * Turns a missing default into false, so getBooleanOrDefault(key) with no default behaves like
     * getBoolean(key).
     */
    private fun Boolean?.orFalse(): Boolean = this ?: false

    @JvmStatic
    fun getBoolean(key: String): Boolean = getBooleanOrDefault(key, false)

    @JvmStatic
    fun putBoolean(
        key: String,
        value: Boolean,
    ) {
        getStore().putBoolean(key, value)
    }

    // put, save, putLong and setStringBlocking (value first), putBoolean2, getStringOrDefault,
    // getMmkv, getStorage and get: other names that callers use for the members here.
    @JvmStatic
    fun put(value: Any, key: String) = putValue(value, key)

    @JvmStatic
    fun save(value: Any, key: String) = putValue(value, key)

    @JvmStatic
    fun putLong(value: Long, key: String) = putValue(value, key)

    @JvmStatic
    fun setStringBlocking(value: String, key: String) = putValue(value, key)

    @JvmStatic
    fun putBoolean2(key: String, value: Boolean) = putBoolean(key, value)

    @JvmStatic
    fun getStringOrDefault(key: String, defaultValue: String): String? = getStringWithDefault(key, defaultValue)

    @JvmStatic
    fun getMmkv(): MMKV = getStore()

    /** get: another name for getString (signin.LazyHolder's cached lookups). */
    @JvmStatic
    fun get(key: String): String? = getString(key)

    @JvmStatic
    fun getStorage(): MMKV = getStore()

    /** store, and putBoolean with the value first and getBoolean with a default: other names (VoiceChatPanel's Prefs.store). */
    @JvmField
    val store: KvStore = this

    /**
     * Differs from putBoolean(key, value) only in argument order, and this one writes through
     * putValue and its Boolean encode branch.
     */
    @JvmStatic
    fun putBoolean(value: Boolean, key: String) = putValue(value, key)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = getBooleanOrDefault(key, default)

    @JvmStatic
    fun getBooleanOrDefault(
        key: String,
        default: Boolean? = null,
    ): Boolean = getStore().getBoolean(key, default.orFalse())
}
