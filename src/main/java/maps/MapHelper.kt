package maps

/** One step of a counting loop that fills a map (LiveStatusActivity): puts value under key and returns the next counter. */
object MapHelper {
    @JvmStatic
    fun putAndStep(counter: Int, map: MutableMap<Any?, Any?>, key: String, value: Int, step: Int): Int {
        map[key] = value
        return counter + step
    }
}
