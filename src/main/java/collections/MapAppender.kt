package collections

import app.util3.AppUtils
import app.util3.Logger2

/**
 * Shared steps of the error logs and toString builders. A scrambled text argument is unscrambled
 * before it is used; a value is appended as it is.
 */
object MapAppender {
    /** Appends label and the throwable to sb, and logs the text as an error under tag. */
    @JvmStatic
    fun append(label: String, sb: StringBuilder, error: Throwable?, logger: Logger2, tag: String) {
        logger.e(tag, sb.append(AppUtils.unscramble(label)).append(error).toString())
    }

    @JvmStatic
    fun logFailure(label: String, sb: StringBuilder, error: Throwable?, logger: Logger2, tag: String) =
        append(label, sb, error, logger, tag)

    @JvmStatic
    fun logThrowable(label: String, sb: StringBuilder, error: Throwable?, logger: Logger2, tag: String) =
        append(label, sb, error, logger, tag)

    @JvmStatic
    fun logWithThrowable(label: String, sb: StringBuilder, error: Throwable?, logger: Logger2, tag: String) =
        append(label, sb, error, logger, tag)

    /** Logs the scrambled message under tag at debug level, and returns the unscrambled key. */
    @JvmStatic
    fun resolveKey(message: String, logger: Logger2, tag: String, key: String): String {
        logger.d(tag, AppUtils.unscramble(message))
        return AppUtils.unscramble(key)
    }

    /** Appends value and the closing character to sb, and returns the whole text. */
    @JvmStatic
    fun append(sb: StringBuilder, value: Long, end: Char): String = sb.append(value).append(end).toString()

    @JvmStatic
    fun appendLast(sb: StringBuilder, value: Long, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendLongAndBuild(sb: StringBuilder, value: Long, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendLongAndChar(sb: StringBuilder, value: Long, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendAndFinish(sb: StringBuilder, value: Long, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendAndClose(sb: StringBuilder, value: Long, end: Char): String = append(sb, value, end)
}
