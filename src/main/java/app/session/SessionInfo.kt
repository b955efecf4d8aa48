package app.session

/**
 * The mode of the current session; with a call waiting, mode "2" keeps an incoming system call from
 * starting (SystemCallHandler.checkCallStatus). Null until a session sets it.
 */
object SessionInfo {
    @JvmField
    @Volatile
    var mode: String? = null
}
