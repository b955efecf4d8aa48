package app.text

import app.util3.AppUtils

/** Shared steps of the log builders: a scrambled text is unscrambled, a value appended as it is. */
object LogText {
    @JvmStatic
    fun compose(label: String, sb: StringBuilder, value: Any?): String = sb.append(AppUtils.unscramble(label)).append(value).toString()

    @JvmStatic
    fun appendValue(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }

    /** Appends value and the scrambled tail, and returns the whole text (a toString's last step). */
    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: Any?, tail: String): String =
        sb.append(value).append(AppUtils.unscramble(tail)).toString()

    /** Appends value to sb, and logs the text under tag. */
    @JvmStatic
    fun appendValueAndLog(sb: StringBuilder, value: Any?, tag: String) = LogAppend.appendAndLog(sb, value, tag)
}
