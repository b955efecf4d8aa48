package app.text

import app.util3.AppUtils

/** Shared step of the log builders: a value, then the unscrambled label of the next one. */
object BuilderUtils {
    @JvmStatic
    fun appendWith(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }
}
