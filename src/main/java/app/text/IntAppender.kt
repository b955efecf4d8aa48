package app.text

import app.util3.AppUtils

object IntAppender {
    /** Appends value, then the unscrambled tail, to sb. */
    @JvmStatic
    fun appendIntAndText(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }
}
