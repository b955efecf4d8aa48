package textcodec

import app.util3.AppUtils

// Utils: the string decoder, app.util3.AppUtils.unscramble.
object Utils {
    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)
}
