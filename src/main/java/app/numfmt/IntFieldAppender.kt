package app.numfmt

import app.util3.AppUtils

/** Shared step of the toString and log builders: appends a value, then the unscrambled tail. */
object IntFieldAppender {
    @JvmStatic
    fun appendField(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }
}
