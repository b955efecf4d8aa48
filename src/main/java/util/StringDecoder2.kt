package util

import app.util3.AppUtils

// StringDecoder2: the string decoder, app.util3.AppUtils.unscramble.
object StringDecoder2 {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)

    @JvmStatic
    fun scrambledString(input: String): String = AppUtils.unscramble(input)

    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)
}
