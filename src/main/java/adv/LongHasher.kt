package adv

import Hashing.LongHashCombiner

/** Steps of a data class's hashCode, and the error log line of the request callbacks, under the names their callers use. */
object LongHasher {
    @JvmStatic
    fun combine(value: Long, hash: Int, multiplier: Int): Int = LongHashCombiner.combine(value, hash, multiplier)

    @JvmStatic
    fun hash(value: Long, hash: Int, multiplier: Int): Int = combine(value, hash, multiplier)

    /** The unscrambled label followed by the error (Hashing.LongHasher.formatError). */
    @JvmStatic
    fun describe(label: String, sb: StringBuilder, error: Throwable?): String = Hashing.LongHasher.formatError(label, sb, error)
}
