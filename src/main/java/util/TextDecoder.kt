package util

import app.util3.AppUtils

// TextDecoder: the string decoder, app.util3.AppUtils.unscramble.
object TextDecoder {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)
}
