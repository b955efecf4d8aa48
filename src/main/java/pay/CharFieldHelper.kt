package pay

import app.util3.AppUtils

/**
 * Shared steps of the toString and event builders. A scrambled text argument is unscrambled
 * before it is used; a value is appended as it is.
 */
object CharFieldHelper {
    /** Appends the last value and the closing char to sb, and returns the whole text. */
    @JvmStatic
    fun appendLast(sb: StringBuilder, value: Any?, close: Char): String = sb.append(value).append(close).toString()

    @JvmStatic
    fun appendIntAndClose(sb: StringBuilder, value: Any?, close: Char): String = appendLast(sb, value, close)

    @JvmStatic
    fun appendIntLast(sb: StringBuilder, value: Any?, close: Char): String = appendLast(sb, value, close)

    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: Any?, close: Char): String = appendLast(sb, value, close)

    @JvmStatic
    fun appendAndClose(sb: StringBuilder, value: Any?, close: Char): String = appendLast(sb, value, close)

    @JvmStatic
    fun appendIntAndChar(sb: StringBuilder, value: Any?, close: Char): String = appendLast(sb, value, close)

    /** Puts value under key into the map, and returns the next key. */
    @JvmStatic
    fun putType(value: String, map: MutableMap<String, in String>, key: String, nextKey: String): String {
        map[key] = AppUtils.unscramble(value)
        return AppUtils.unscramble(nextKey)
    }

    @JvmStatic
    fun chainPut(value: String, map: MutableMap<String, in String>, key: String, nextKey: String): String =
        putType(value, map, key, nextKey)
}
