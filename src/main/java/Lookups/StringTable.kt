package Lookups

import app.util3.AppUtils

// StringTable: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object StringTable {
    @JvmStatic
    fun unscramble(input: String): String = AppUtils.unscramble(input)

    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)

    @JvmStatic
    fun resolve(input: String): String = AppUtils.unscramble(input)
}
