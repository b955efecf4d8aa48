package app.text

import app.util3.AppUtils

/** Shared step of the log builders: a scrambled text is unscrambled, a value appended as it is. */
object StringBuilders {
    /** Appends label, value and tail to sb. */
    @JvmStatic
    fun appendAll(label: String, sb: StringBuilder, value: Any?, tail: String) {
        sb.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(tail))
    }
}
