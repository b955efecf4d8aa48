package app.util

import app.util3.AppUtils

/** Shared steps of the toString and text builders: a value, then the unscrambled tail. */
object StringFieldHelper {
    @JvmStatic
    fun appendField(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }

    @JvmStatic
    fun appendStringField(sb: StringBuilder, value: String?, tail: String) = appendField(sb, value, tail)
}
