package app.strings

import app.util3.AppUtils

/** Shared step of the log builders: a scrambled text is unscrambled, a value appended as it is. */
object LogText {
    @JvmStatic
    fun build(label: String, sb: StringBuilder, value: Any?, label2: String, value2: Any?): String =
        sb.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(label2)).append(value2).toString()
}
