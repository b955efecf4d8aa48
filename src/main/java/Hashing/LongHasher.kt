package Hashing

import app.util3.AppUtils

/** Builds an error log line: the unscrambled label followed by the error. */
object LongHasher {
    @JvmStatic
    fun formatError(label: String, sb: StringBuilder, error: Throwable?): String =
        sb.append(AppUtils.unscramble(label)).append(error).toString()

    @JvmStatic
    fun hashMessage(label: String, sb: StringBuilder, error: Throwable?): String = formatError(label, sb, error)
}
