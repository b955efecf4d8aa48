package app.text

import app.util3.AppUtils

object TextJoiner {
    /** Appends label, value and tail to sb, and returns the whole text. */
    @JvmStatic
    fun join(label: String, sb: StringBuilder, value: Any?, tail: String): String =
        sb.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(tail)).toString()
}
