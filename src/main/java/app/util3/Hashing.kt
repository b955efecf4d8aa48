package app.util3

/** One step of a data class's hashCode: adds the value's hash to the running hash, then multiplies. */
object Hashing {
    @JvmStatic
    fun combineBoolean(value: Boolean, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
