package util

import app.util3.AppUtils

// TextCodec: the string decoder, app.util3.AppUtils.unscramble.
object TextCodec {
    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)
}
