package boolhash

/** One step of a data class's hashCode: adds the value's hash to the running hash, then multiplies. */
object BooleanHashHelper {
    @JvmStatic
    fun hashBooleanStep(value: Boolean, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
