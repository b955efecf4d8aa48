package strings

import app.util3.AppUtils

// Unscrambler: the string decoder, app.util3.AppUtils.unscramble.
object Unscrambler {
    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)
}
