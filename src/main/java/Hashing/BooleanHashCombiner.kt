package Hashing

/** One step of a data class's hashCode: adds the value's hash to the running hash, then multiplies. */
object BooleanHashCombiner {
    @JvmStatic
    fun combine(value: Boolean, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
