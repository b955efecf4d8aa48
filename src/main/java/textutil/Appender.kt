package textutil

import app.util3.AppUtils

/** Steps of the start's log and key builders; a literal argument is scrambled and is read through the decoder. */
object Appender {
    /** Appends value, then the next label. */
    fun appendPair(sb: StringBuilder, value: Any?, tail: String): StringBuilder =
        sb.append(value).append(AppUtils.unscramble(tail))

    /** The prefix followed by value, as one string. */
    fun concat(prefix: String, sb: StringBuilder, value: Any?): String =
        sb.append(AppUtils.unscramble(prefix)).append(value).toString()
}
