package app.strings

import app.util3.AppUtils

// Deobfuscator: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object Deobfuscator {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)
}
