package strings

import app.util3.AppUtils

// Unscrambler: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object Unscrambler {
    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)
}
