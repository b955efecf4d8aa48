package app.storage

import app.util3.AppUtils
import com.tencent.mmkv.MMKV

object KvStore {
    /**
     * Opened once, on the first getStore call, in multi-process mode so other processes share this
     * store.
     */
    private val storeLazy =
        lazy {
            val storeId = AppUtils.unscramble("mdl.tfvkeuma")
            MMKV.sc(MMKV.MULTI_PROCESS_MODE, storeId)
        }

    fun getStore(): MMKV = storeLazy.value

    fun getStringWithDefault(
        key: String,
        defaultValue: String,
    ): String? = getStore().jY(key, defaultValue)

    fun getIntWithDefault(
        key: String,
        defaultValue: Int,
    ): Int = getStore().eN(defaultValue, key)

    fun getLongWithDefault(
        key: String,
        defaultValue: Long,
    ): Long = getStore().hW(defaultValue, key)

    fun putValue(
        key: String,
        value: Any,
    ) {
        // Types without their own setter are saved as toString text, so they read back only
        // through getString.
        when (value) {
            is String -> getStore().lN(key, value)
            is Int -> getStore().jv(value, key)
            is Boolean -> getStore().mJ(key, value)
            is Float -> getStore().iz(value, key)
            is Long -> getStore().pw(value, key)
            is Double -> getStore().kg(value, key)
            is ByteArray -> getStore().oY(key, value)
            else -> getStore().lN(key, value.toString())
        }
    }

    fun getString(key: String): String? = getStringWithDefault(key, AppUtils.unscramble(""))

    /**
     * Gives 0 when the key is missing.
     */
    fun getInt(key: String): Int = getIntWithDefault(key, 0)

    fun getLong(key: String): Long = getLongWithDefault(key, 0L)

    private fun Boolean?.orFalse(): Boolean = this ?: false

    fun getBoolean(key: String): Boolean = getBooleanOrDefault(key, false)

    fun putBoolean(
        key: String,
        value: Boolean,
    ) {
        getStore().putBoolean(key, value)
    }

    /**
     * A null default is treated as false.
     */
    fun getBooleanOrDefault(
        key: String,
        default: Boolean?,
    ): Boolean = getStore().getBoolean(key, default.orFalse())
}
