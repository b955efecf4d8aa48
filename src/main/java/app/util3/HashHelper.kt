package app.util3

/** Shared steps of the models' hashCode and toString. */
object HashHelper {
    /** One step of a field-by-field hash: (result + value) * multiplier. */
    @JvmStatic
    fun combineInt(value: Int, result: Int, multiplier: Int): Int = (result + value) * multiplier

    /** The same step for any field: a null value counts as 0. */
    @JvmStatic
    fun combine(value: Any?, result: Int, multiplier: Int): Int = (result + (value?.hashCode() ?: 0)) * multiplier

    /** Appends the last field's value and the closing character, and returns the whole text. */
    @JvmStatic
    fun appendAndClose(sb: StringBuilder, value: Any?, close: Char): String = sb.append(value).append(close).toString()
}
