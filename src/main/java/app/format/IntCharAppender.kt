package app.format

object IntCharAppender {
    /** Appends value and the closing character to sb, and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: Int, end: Char): String = sb.append(value).append(end).toString()
}
