package app.strings

import app.util3.AppUtils

// Deobfuscator: the string decoder, app.util3.AppUtils.unscramble.
object Deobfuscator {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)
}
