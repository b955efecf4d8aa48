package app.text

import app.util3.AppUtils

object TextJoiner {
    /** Appends label, value and tail to sb, and returns the whole text. */
    @JvmStatic
    fun join(label: String, sb: StringBuilder, value: Any?, tail: String): String =
        sb.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(tail)).toString()

    /** Appends label, first, middle and second to sb, and returns the whole text. */
    @JvmStatic
    fun join(label: String, sb: StringBuilder, first: Any?, middle: String, second: Any?): String =
        sb.append(AppUtils.unscramble(label)).append(first).append(AppUtils.unscramble(middle)).append(second).toString()
}
