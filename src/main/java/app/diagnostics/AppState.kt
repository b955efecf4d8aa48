package app.diagnostics

import app.upload2.ServerTimeSync
import app.util3.ActivityStack

/**
 * The app state that the system-call command reads (SystemCallHandler): whether the app is in
 * the foreground (as ActivityStack records it) and the server clock's offset, which
 * ServerTimeSync measures; refresh resets that offset before a call starts, as
 * IncomingCallHandler does with ServerTimeSync.reset.
 */
object AppState {
    enum class Status { Front, Back }

    val status: Status
        get() = if (ActivityStack.appInForeground) Status.Front else Status.Back

    /** Server time minus local time, in milliseconds. */
    val serverTimeOffset: Long
        get() = ServerTimeSync.offsetMillis

    fun refresh() {
        ServerTimeSync.reset()
    }
}
