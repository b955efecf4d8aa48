package util

import app.util3.AppUtils

// StringCipher: the string decoder, app.util3.AppUtils.unscramble.
object StringCipher {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)

    @JvmStatic
    fun decrypt(input: String): String = AppUtils.unscramble(input)
}
