package strings

import app.util3.AppUtils

// StringDecoder: the string decoder, app.util3.AppUtils.unscramble.
object StringDecoder {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)

    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)
}
