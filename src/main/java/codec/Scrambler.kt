package codec

import app.util3.AppUtils

// Scrambler: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object Scrambler {
    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)
}
