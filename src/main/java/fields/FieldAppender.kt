package fields

import app.util3.AppUtils

/** Shared steps of the toString builders: each appends a value, then the unscrambled label of the next field. */
object FieldAppender {
    @JvmStatic
    fun appendStringAndText(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }

    @JvmStatic
    fun appendBoolean(sb: StringBuilder, value: Boolean, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }

    @JvmStatic
    fun appendLong(sb: StringBuilder, value: Long, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }
}
