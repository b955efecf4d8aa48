package calls

/** Draws a call's view; CallbackTask kind 11 asks it to draw again. */
fun interface CallRenderer {
    fun refresh()
}
