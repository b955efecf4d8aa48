package Hashing

/** One step of a data class's hashCode: adds the value's hash to the running hash, then multiplies. */
object BooleanHashCombiner {
    @JvmStatic
    fun combine(value: Boolean, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** One step of a chained id table: puts name under id, then gives the next class's name. */
    @JvmStatic
    fun putIdAndGetName(id: Short, idsByName: MutableMap<String, Short>, name: String, next: Class<*>): String {
        idsByName[name] = id
        return next.name
    }
}
