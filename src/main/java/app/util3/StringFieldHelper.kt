package app.util3

/**
 * Shared steps of the toString and log builders: decode is the string decoder under this name
 * (app.util3.AppUtils.unscramble); appendField appends a value, then the unscrambled tail.
 */
object StringFieldHelper {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)

    @JvmStatic
    fun appendField(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }
}
