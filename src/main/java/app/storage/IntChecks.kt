package app.storage

/** Small checks on int values. */
object IntChecks {
    /** True when value equals one of options. */
    @JvmStatic
    fun isAnyOf(value: Int, vararg options: Int): Boolean = value in options
}
