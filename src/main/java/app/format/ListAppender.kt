package app.format

object ListAppender {
    /** Appends value to sb, and adds the text to result. */
    @JvmStatic
    fun appendAndAdd(sb: StringBuilder, value: Any?, result: MutableList<String>) {
        result.add(sb.append(value).toString())
    }
}
