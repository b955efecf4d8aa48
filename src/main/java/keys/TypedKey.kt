package keys

/**
 * A key for values of one type, made from that type's class (AppInfoHolder.appInfo); two keys made
 * from one class are equal.
 */
data class TypedKey<T> private constructor(val type: Class<T>) {
    companion object {
        @JvmStatic
        fun <T> create(type: Class<T>): TypedKey<T> = TypedKey(type)
    }
}
