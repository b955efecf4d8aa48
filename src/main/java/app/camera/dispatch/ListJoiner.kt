package app.camera.dispatch

import app.util3.AppUtils
import app.util3.Logger2

/**
 * Shared steps of the toString and log builders. A scrambled text argument is unscrambled before
 * it is used; a value is appended as it is.
 */
object ListJoiner {
    /** Appends value and tail to sb. */
    @JvmStatic
    fun appendField(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }

    @JvmStatic
    fun appendList(sb: StringBuilder, value: Any?, tail: String) = appendField(sb, value, tail)

    @JvmStatic
    fun appendListAndText(sb: StringBuilder, value: Any?, tail: String) = appendField(sb, value, tail)

    @JvmStatic
    fun appendWithSuffix(sb: StringBuilder, value: Any?, tail: String) = appendField(sb, value, tail)

    @JvmStatic
    fun appendListField(sb: StringBuilder, value: Any?, tail: String) = appendField(sb, value, tail)

    /** Appends value and the closing character to sb, and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: Any?, end: Char): String = sb.append(value).append(end).toString()

    /** Appends label and value to sb, and returns the whole text. */
    @JvmStatic
    fun join(label: String, sb: StringBuilder, value: Any?): String =
        sb.append(AppUtils.unscramble(label)).append(value).toString()

    /** Appends label and value to sb, and logs the text under tag. */
    @JvmStatic
    fun appendAndLog(label: String, sb: StringBuilder, value: Any?, tag: String) {
        Logger2.d(tag, join(label, sb, value))
    }

    @JvmStatic
    fun appendValueAndLog(label: String, sb: StringBuilder, value: Any?, tag: String) = appendAndLog(label, sb, value, tag)

    /** Appends value to sb, adds the text to result, and returns the separator. */
    @JvmStatic
    fun appendSeparated(value: Any?, sb: StringBuilder, result: MutableList<String>, separator: String): String {
        result.add(sb.append(value).toString())
        return AppUtils.unscramble(separator)
    }
}
