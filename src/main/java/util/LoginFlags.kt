package util

/**
 * Whether a login prompt is showing, written from LoginActivity's call (no file holds it):
 * LoginActivity clears it as its screen sets up. It starts false.
 */
object LoginFlags {
    @JvmField
    var showing = false

    @JvmStatic
    fun setShowing(value: Boolean) {
        showing = value
    }
}
