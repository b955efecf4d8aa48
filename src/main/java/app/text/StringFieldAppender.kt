package app.text

import app.util3.AppUtils

/**
 * Shared steps of the toString and log builders. A scrambled text argument is unscrambled before
 * it is used; a value is appended as it is.
 */
object StringFieldAppender {
    /** Appends value and tail to sb. */
    @JvmStatic
    fun appendField(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }

    @JvmStatic
    fun appendString(sb: StringBuilder, value: Any?, tail: String) = appendField(sb, value, tail)

    @JvmStatic
    fun appendStringAndText(sb: StringBuilder, value: Any?, tail: String) = appendField(sb, value, tail)

    /** Appends label and value to sb, and returns the whole text. */
    @JvmStatic
    fun append(label: String, sb: StringBuilder, value: Any?): String =
        sb.append(AppUtils.unscramble(label)).append(value).toString()

    /** Appends label and value to sb, and returns the whole text. */
    @JvmStatic
    fun appendField(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    /** first, the separator, then second, as one text. */
    @JvmStatic
    fun join(separator: String, first: Any?, second: Any?): String =
        StringBuilder().append(first).append(AppUtils.unscramble(separator)).append(second).toString()
}
