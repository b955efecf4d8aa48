package util

import app.util3.AppUtils

// TextCodec: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object TextCodec {
    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)
}
