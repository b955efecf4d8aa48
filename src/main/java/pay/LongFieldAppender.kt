package pay

import app.offlinesync.MapBuilder
import app.util3.AppUtils
import app.util3.Logger2

/**
 * Shared steps of the toString, log and event builders. A scrambled text argument is unscrambled
 * before it is used; a value is appended as it is.
 */
object LongFieldAppender {
    /** Appends label, value, tail and the second value to sb, and returns the whole text. */
    @JvmStatic
    fun append(label: String, sb: StringBuilder, value: Any?, tail: String, value2: Any?): String =
        sb.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(tail)).append(value2).toString()

    @JvmStatic
    fun concat(label: String, sb: StringBuilder, value: Any?, tail: String, value2: Any?): String =
        append(label, sb, value, tail, value2)

    @JvmStatic
    fun formatMessage(label: String, sb: StringBuilder, value: Any?, tail: String, value2: Any?): String =
        append(label, sb, value, tail, value2)

    @JvmStatic
    fun appendAndBuild(label: String, sb: StringBuilder, value: Any?, tail: String, value2: Any?): String =
        append(label, sb, value, tail, value2)

    /** Appends label and value to sb, and returns the whole text. */
    @JvmStatic
    fun append(label: String, sb: StringBuilder, value: Any?): String =
        sb.append(AppUtils.unscramble(label)).append(value).toString()

    /** Appends the last value and the closing char to sb, and returns the whole text. */
    @JvmStatic
    fun append(sb: StringBuilder, value: Any?, close: Char): String = sb.append(value).append(close).toString()

    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: Any?, close: Char): String = append(sb, value, close)

    @JvmStatic
    fun appendAndClose(sb: StringBuilder, value: Any?, close: Char): String = append(sb, value, close)

    @JvmStatic
    fun appendField(sb: StringBuilder, value: Any?, close: Char): String = append(sb, value, close)

    @JvmStatic
    fun appendIntAndChar(sb: StringBuilder, value: Any?, close: Char): String = append(sb, value, close)

    @JvmStatic
    fun appendLast(sb: StringBuilder, value: Any?, close: Char): String = append(sb, value, close)

    /** Appends value and tail to sb. */
    @JvmStatic
    fun appendBoolean(sb: StringBuilder, value: Boolean, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }

    @JvmStatic
    fun appendLong(sb: StringBuilder, value: Long, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }

    @JvmStatic
    fun appendLong(label: String, sb: StringBuilder, value: Long): String = append(label, sb, value)

    /** The parts one after another, as they are, in a new builder. */
    @JvmStatic
    fun appendAll(first: String, value: Any?, middle: String, value2: Any?, last: String): StringBuilder =
        StringBuilder().append(first).append(value).append(middle).append(value2).append(last)

    /** Appends value to sb and logs the whole text at debug level. */
    @JvmStatic
    fun appendAndLog(sb: StringBuilder, value: Any?, logger: Logger2, tag: String) {
        logger.d(tag, sb.append(value).toString())
    }

    /** Puts value under key into the builder, and returns the next key. */
    @JvmStatic
    fun buildKey(value: String, builder: MapBuilder, key: String, nextKey: String): String {
        builder.put(key, AppUtils.unscramble(value))
        return AppUtils.unscramble(nextKey)
    }
}
