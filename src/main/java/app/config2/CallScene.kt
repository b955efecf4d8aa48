package app.config2

/**
 * Where a call was started from. value is the scene's name, which call records store and
 * fromValue reads back; value(), code(), key() and sceneName are the forms the callers read it by.
 */
enum class CallScene {
    Normal,
    CallBack,
    SYS_CALL,
    Interview,
    MeetMatch,
    SmartMatch,
    LiveCall,
    PrivateCall,
    AutoCall;

    val value: String get() = name
    val sceneName: String get() = name
    fun value(): String = name
    fun code(): String = name
    fun key(): String = name

    companion object {
        /** The scene that the next call reports, set by the screen that starts it. */
        @JvmStatic
        var current: String = ""

        /** The scene stored under value; an unknown value is Normal. */
        @JvmStatic
        fun fromValue(value: String?): CallScene = values().firstOrNull { it.value == value } ?: Normal
    }
}
