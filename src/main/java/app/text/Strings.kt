package app.text

import app.util3.AppUtils

// Strings: the string decoder, app.util3.AppUtils.unscramble.
object Strings {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)
}
