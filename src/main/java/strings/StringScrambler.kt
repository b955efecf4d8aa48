package strings

import app.util3.AppUtils

// StringScrambler: the string decoder, app.util3.AppUtils.unscramble.
object StringScrambler {
    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)
}
