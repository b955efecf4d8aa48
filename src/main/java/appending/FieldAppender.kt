package appending

import app.util3.AppUtils

/** Shared step of the toString builders: a value, then the unscrambled label of the next field. */
object FieldAppender {
    @JvmStatic
    fun appendBoolean(sb: StringBuilder, value: Boolean, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }
}
