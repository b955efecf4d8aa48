package util

import app.util3.AppUtils

// StringDecoder: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object StringDecoder {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)

    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)
}
