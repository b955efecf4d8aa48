package app.text

import app.util3.AppUtils

/** Shared steps of the toString builders: a value, then the unscrambled label of the next field. */
object StringFieldHelper {
    @JvmStatic
    fun appendField(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }

    @JvmStatic
    fun appendValueAndLabel(sb: StringBuilder, value: Any?, label: String) = appendField(sb, value, label)
}
