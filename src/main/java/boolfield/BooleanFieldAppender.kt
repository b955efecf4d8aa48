package boolfield

import app.util3.AppUtils

/** Shared step of the toString builders: a value, then the unscrambled label of the next field. */
object BooleanFieldAppender {
    @JvmStatic
    fun appendField(sb: StringBuilder, value: Boolean, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }
}
