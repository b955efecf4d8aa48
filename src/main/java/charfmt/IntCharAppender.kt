package charfmt

/** Shared step of the toString builders: the last value and the closing character. */
object IntCharAppender {
    @JvmStatic
    fun appendIntAndChar(sb: StringBuilder, value: Int, close: Char): String = sb.append(value).append(close).toString()
}
