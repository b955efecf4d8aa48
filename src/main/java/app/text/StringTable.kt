package app.text

import app.util3.AppUtils

// StringTable: the string decoder, app.util3.AppUtils.unscramble.
object StringTable {
    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)
}
