package util

/**
 * Hash code arithmetic for keys made of several parts.
 */
object Hashing {
    /**
     * Folds the hash code of value into hash, so that both parts count.
     */
    @JvmStatic
    fun combineHashCodes(hash: Int, value: Any?): Int = 31 * hash + (value?.hashCode() ?: 0)
}
