package app.trace

import app.util3.Logger2

/** Where the RTC channel's join and join-result trace lines go: the app log, at info level. */
object LogSink {
    @JvmStatic
    fun write(tag: String, message: String) {
        Logger2.i(tag, message)
    }
}
