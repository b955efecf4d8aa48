package app.text

import app.util3.AppUtils

/** Shared steps of the log builders: a scrambled text is unscrambled, a value appended as it is. */
object LogFormat {
    @JvmStatic
    fun format(label: String, sb: StringBuilder, value: Any?): String = sb.append(AppUtils.unscramble(label)).append(value).toString()

    @JvmStatic
    fun appendValue(label: String, sb: StringBuilder, value: Any?, tail: String) {
        sb.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(tail))
    }
}
