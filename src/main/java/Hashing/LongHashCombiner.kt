package Hashing

/** One step of a data class's hashCode: adds the value's hash to the running hash, then multiplies. */
object LongHashCombiner {
    @JvmStatic
    fun combine(value: Long, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
