package app.support

import app.util3.AppUtils

/** Shared step of the log builders: a scrambled text is unscrambled, a value appended as it is. */
object LogText {
    @JvmStatic
    fun appendInt(label: String, sb: StringBuilder, value: Int, tail: String) {
        sb.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(tail))
    }
}
