package hashhelper

/** One step of a message's hashCode: adds an Int field's hash to the running hash, then multiplies. */
object HashCombiner {
    @JvmStatic
    fun combineOffsets(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** The same step under the name that the Java models call. */
    @JvmStatic
    fun combine(value: Int, hash: Int, multiplier: Int): Int = combineOffsets(value, hash, multiplier)
}
