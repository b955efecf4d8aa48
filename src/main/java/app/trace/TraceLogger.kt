package app.trace

import app.util3.Logger2

/** Shared step of the room logs: ends the line with the flag, and logs it under tag. */
object TraceLogger {
    @JvmStatic
    fun logFlag(sb: StringBuilder, value: Boolean, tag: String?) {
        Logger2.d(tag, sb.append(value).toString())
    }
}
