package app.collections

/** List helpers that give null instead of throwing, and the list-to-text join. */
object ListJoiner {
    @JvmStatic
    fun <T> getOrNull(index: Int, items: List<T>): T? = items.getOrNull(index)

    @JvmStatic
    fun <T> itemAt(index: Int, items: List<T>): T? = items.getOrNull(index)

    @JvmStatic
    fun <T> first(items: List<T>): T? = items.firstOrNull()

    /** A copy of items as a list, so callers can walk it while the source changes. */
    @JvmStatic
    fun <T> join(items: Iterable<T>): List<T> = items.toList()

    /**
     * Joins items with separator; a null prefix, postfix or transform takes joinToString's
     * default, as the set bits of defaults tell the Java callers.
     */
    @JvmStatic
    fun join(
        items: Iterable<*>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?,
        defaults: Int
    ): String = items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}
