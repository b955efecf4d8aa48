package app.collections

/** Sizing for hash-based collections. */
object RandomUtil {

    /** The initial capacity that holds [expectedSize] entries under the default 0.75 load factor without a rehash. */
    @JvmStatic
    fun capacityFor(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
