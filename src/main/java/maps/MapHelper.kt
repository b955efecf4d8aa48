package maps

/**
 * One step of a counting loop that fills a map (LiveStatusActivity, the diagnostics screens): puts
 * value under key and returns the next counter. The callers' maps are raw or typed with other value
 * types, so the map is taken as it is. The other names are the ones the callers use.
 */
object MapHelper {
    @JvmStatic
    fun putAndStep(counter: Int, map: MutableMap<*, *>, key: String, value: Any?, step: Int): Int {
        @Suppress("UNCHECKED_CAST")
        (map as MutableMap<Any?, Any?>)[key] = value
        return counter + step
    }

    @JvmStatic
    fun putAndAdvance(counter: Int, map: MutableMap<*, *>, key: String, value: Any?, step: Int): Int = putAndStep(counter, map, key, value, step)

    @JvmStatic
    fun putAndIncrement(counter: Int, map: MutableMap<*, *>, key: String, value: Any?, step: Int): Int = putAndStep(counter, map, key, value, step)

    @JvmStatic
    fun appendAndPut(counter: Int, map: MutableMap<*, *>, key: String, value: Any?, step: Int): Int = putAndStep(counter, map, key, value, step)

    @JvmStatic
    fun putEntry(counter: Int, map: MutableMap<*, *>, key: String, value: Any?, step: Int): Int = putAndStep(counter, map, key, value, step)

    @JvmStatic
    fun putIndexedEntry(counter: Int, map: MutableMap<*, *>, key: String, value: Any?, step: Int): Int = putAndStep(counter, map, key, value, step)

    @JvmStatic
    fun putNext(counter: Int, map: MutableMap<*, *>, key: String, value: Any?, step: Int): Int = putAndStep(counter, map, key, value, step)

    @JvmStatic
    fun putNumbered(counter: Int, map: MutableMap<*, *>, key: String, value: Any?, step: Int): Int = putAndStep(counter, map, key, value, step)
}
