package adv

import app.util3.AppUtils

/** Steps of a data class's hashCode, and the error log line of the request callbacks. */
object LongHasher {
    /** Adds the value's hash to the running hash, then multiplies. */
    @JvmStatic
    fun combine(value: Long, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun hash(value: Long, hash: Int, multiplier: Int): Int = combine(value, hash, multiplier)

    /** The unscrambled label followed by the error. */
    @JvmStatic
    fun describe(label: String, sb: StringBuilder, error: Throwable?): String =
        sb.append(AppUtils.unscramble(label)).append(error).toString()
}
