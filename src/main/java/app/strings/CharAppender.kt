package app.strings

object CharAppender {
    /** Appends value and the closing character to sb, and returns the whole text. */
    @JvmStatic
    fun appendIntAndChar(sb: StringBuilder, value: Int, end: Char): String = sb.append(value).append(end).toString()
}
