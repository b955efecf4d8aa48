/*
 * Base for key-value stores, each backed by one MMKV instance whose id is rootDir and whose
 * process mode follows isMultiProcess. putValue sends each value to the matching typed encode
 * overload, narrowing Double to Float. The getters read back by key with a caller default.
 */
package app.prefs2

import app.bridge4.AppHolder
import app.chat.compose.ChatUtils
import com.google.gson.JsonIOException
import com.tencent.mmkv.MMKV

/**
 * MMKV 基类
 */
abstract class MmkvStore {
    
    abstract val rootDir: String
    
    abstract val isMultiProcess: Boolean
    
    init {
        // 应用上下文提供者, 此处未被调用
        val contextProvider = { ChatUtils.getJointService(AppHolder::class.java).application }
    }
    
    /**
     * Opened lazily because rootDir and isMultiProcess are subclass overrides, which are not yet
     * initialized while this base class constructs.
     */
    private val mmkvHolder = lazy {
        MMKV.mmkvWithID(
            rootDir,
            if (isMultiProcess) {
                MMKV.MULTI_PROCESS_MODE
            } else {
                MMKV.SINGLE_PROCESS_MODE
            },
        )
    }
    
    val mmkv: MMKV
        get() = mmkvHolder.value
    
    /**
     * 存储值
     */
    fun putValue(value: Any?, key: String): Boolean = when (value) {
        is Int -> mmkv.encode(key, value)
        
        is String -> mmkv.encode(key, value)
        
        is Long -> mmkv.encode(key, value)
        
        is Boolean -> mmkv.encode(key, value)
        
        is Float -> mmkv.encode(key, value)
        
        is Double -> mmkv.encode(key, value.toFloat())
        
        is ByteArray -> mmkv.encode(key, value)
        
        // A null value writes nothing and returns false, so any earlier value under the key is
        // kept.
        null -> false
        
        else -> {
            try {
                // Any other type is stored as its JSON string, so it must be read back with
                // getString and parsed; a JsonIOException returns false.
                mmkv.encode(key, JsonUtil.toJson(value))
            } catch (e: JsonIOException) {
                e.printStackTrace()
                false
            }
        }
    }
    
    /** A null default gives null for a missing key, which the stores' readers tell apart from a stored value. */
    fun getString(key: String, defaultValue: String?): String? = mmkv.getString(key, defaultValue)
    
    fun getInt(key: String, defaultValue: Int): Int = mmkv.getInt(key, defaultValue)
    
    fun getLong(key: String, defaultValue: Long): Long = mmkv.getLong(key, defaultValue)
    
    fun getBool(key: String, defaultValue: Boolean): Boolean = mmkv.getBoolean(key, defaultValue)
}
