package strings

import app.util3.AppUtils

// Decoder: the string decoder, app.util3.AppUtils.unscramble.
object Decoder {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)
}
