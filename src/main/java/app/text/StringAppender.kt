package app.text

import app.util3.AppUtils

object StringAppender {
    /** Appends value, then the unscrambled tail, to sb. */
    @JvmStatic
    fun append(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }

    @JvmStatic
    fun appendValueAndText(sb: StringBuilder, value: Any?, tail: String) = append(sb, value, tail)
}
