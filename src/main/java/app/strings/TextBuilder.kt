package app.strings

/** Shared step of the toString builders: the last value and the closing character. */
object TextBuilder {
    @JvmStatic
    fun appendClosed(sb: StringBuilder, value: Any?, close: Char): String = sb.append(value).append(close).toString()
}
