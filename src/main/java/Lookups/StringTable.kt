package Lookups

import app.util3.AppUtils

// StringTable: the string decoder, app.util3.AppUtils.unscramble.
object StringTable {
    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)

    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)

    @JvmStatic
    fun resolve(input: String): String = AppUtils.unscramble(input)
}
