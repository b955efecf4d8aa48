package StringFieldHelper

import app.util3.AppUtils

/** Shared step of the toString and log builders: appends a value, then the unscrambled tail. */
object StringFieldAppender {
    @JvmStatic
    fun appendStringAndText(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }

    /** Appends label and value to sb, and returns the whole text. */
    @JvmStatic
    fun append(label: String, sb: StringBuilder, value: Any?): String =
        sb.append(AppUtils.unscramble(label)).append(value).toString()

    @JvmStatic
    fun appendString(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    /** Appends label, value and tail to sb, and returns the whole text. */
    @JvmStatic
    fun appendStrings(label: String, sb: StringBuilder, value: Any?, tail: String): String =
        sb.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(tail)).toString()
}
