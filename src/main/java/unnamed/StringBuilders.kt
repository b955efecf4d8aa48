package unnamed

/** Path building: the builder's text, then the separator and the last part, as one string. */
object StringBuilders {
    @JvmStatic
    fun appendAll(sb: StringBuilder, separator: String, last: String): String =
        sb.append(separator).append(last).toString()
}
