package strings

import app.util3.AppUtils

// Scrambler: the string decoder, app.util3.AppUtils.unscramble.
object Scrambler {
    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)
}
