package formatting

/**
 * The steps of a message's toString: each field's text goes onto the builder, the builder's text
 * into the list of parts, and the parts are joined afterwards (app.collections.ListJoiner.join).
 */
object TextJoiner {
    /** Appends value, keeps the builder's text as one part, and returns a new builder for the next. */
    @JvmStatic
    fun appendLong(builder: StringBuilder, value: Long, list: MutableList<in String>): StringBuilder {
        builder.append(value)
        list.add(builder.toString())
        return StringBuilder()
    }

    /** appendLong for an Int field. */
    @JvmStatic
    fun appendIntField(builder: StringBuilder, value: Int, list: MutableList<in String>): StringBuilder =
        appendLong(builder, value.toLong(), list)

    /** Appends the last field's value, keeps the builder's text as the last part, and returns separator. */
    @JvmStatic
    fun appendLastLong(builder: StringBuilder, value: Long, list: MutableList<in String>, separator: String): String {
        builder.append(value)
        list.add(builder.toString())
        return separator
    }

    /** appendLastLong for an Int field. */
    @JvmStatic
    fun appendLastInt(builder: StringBuilder, value: Int, list: MutableList<in String>, separator: String): String {
        builder.append(value)
        list.add(builder.toString())
        return separator
    }
}
