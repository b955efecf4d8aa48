package collections

/** Index lookups that give null outside the list instead of throwing. */
object ListJoiner {
    @JvmStatic
    fun <T> getOrNull(index: Int, items: List<T>): T? = items.getOrNull(index)

    @JvmStatic
    fun <T> itemAt(index: Int, items: List<T>): T? = items.getOrNull(index)
}
