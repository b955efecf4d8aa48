package text

import app.util3.AppUtils

// StringScrambler: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object StringScrambler {
    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)
}
