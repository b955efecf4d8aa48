package util

/**
 * Lenient conversions of loosely typed values.
 */
object ObjectUtil {
    /**
     * The value as an Int, or null when it is absent or not a whole number.
     */
    @JvmStatic
    fun optInt(value: String?): Int? = value?.trim()?.toIntOrNull()
}
