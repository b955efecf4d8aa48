package strings

import app.util3.AppUtils

// StringCodec: the string decoder, app.util3.AppUtils.unscramble.
object StringCodec {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)
}
