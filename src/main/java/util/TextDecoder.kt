package util

import app.util3.AppUtils

// TextDecoder: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object TextDecoder {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)
}
