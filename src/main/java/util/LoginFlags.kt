package util

/**
 * Whether a login prompt is showing: LoginActivity clears it as its screen sets up. It starts false.
 */
object LoginFlags {
    @JvmField
    var showing = false

    @JvmStatic
    fun setShowing(value: Boolean) {
        showing = value
    }
}
