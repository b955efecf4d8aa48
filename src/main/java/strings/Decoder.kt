package strings

import app.util3.AppUtils

// Decoder: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object Decoder {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)
}
