package common

import app.util3.AppUtils

// TextCodec: the string decoder, app.util3.AppUtils.unscramble.
object TextCodec {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)
}
