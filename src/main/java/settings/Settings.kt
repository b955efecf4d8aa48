package settings

import com.tencent.mmkv.MMKV

/** A named key-value store of text and flags, kept in MMKV like the app's other stores. */
class Settings(private val store: MMKV) {

    fun put(key: String, value: String?) {
        store.encode(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        store.encode(key, value)
    }

    fun getString(key: String, defaultValue: String): String = store.decodeString(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = store.decodeBool(key, defaultValue)
}
