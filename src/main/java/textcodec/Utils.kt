package textcodec

import app.util3.AppUtils

// Utils: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object Utils {
    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)
}
