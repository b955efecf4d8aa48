package builderhelper

/** Shared step of the toString builders: the last value and the closing character. */
object StringBuilderHelper {
    @JvmStatic
    fun appendLastString(sb: StringBuilder, value: String?, close: Char): String = sb.append(value).append(close).toString()
}
