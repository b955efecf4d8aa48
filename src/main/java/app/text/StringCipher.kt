package app.text

import app.util3.AppUtils

// StringCipher: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object StringCipher {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)
}
