package app.text

import app.util3.AppUtils

// Strings: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object Strings {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)
}
