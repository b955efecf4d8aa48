package text

/** String building helpers for log lines (aZ_2 kind 5's thread report). */
object Strings {
    /** prefix, then the number, then the separator, then the text; e.g. ("tid = ", 7, ", name =", "w") gives "tid = 7, name =w". */
    @JvmStatic
    fun concat(prefix: String, number: Int, separator: String, text: String?): String = prefix + number + separator + text
}
