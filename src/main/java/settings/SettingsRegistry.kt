package settings

import com.tencent.mmkv.MMKV

/** Opens each named Settings store once and hands the same one back after that. */
object SettingsRegistry {
    private val opened = HashMap<String, Settings>()

    /** [multiProcess] shares the store with the app's other processes. */
    @JvmStatic
    @Synchronized
    fun open(name: String, multiProcess: Boolean): Settings = opened.getOrPut(name) {
        Settings(MMKV.mmkvWithID(name, if (multiProcess) MMKV.MULTI_PROCESS_MODE else MMKV.SINGLE_PROCESS_MODE))
    }
}
