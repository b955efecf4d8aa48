package common

import app.util3.AppUtils

// StringDecoder2: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object StringDecoder2 {
    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)
}
