@file:JvmName("Unscramble")

package text

import app.util3.AppUtils

// unscramble: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
fun unscramble(input: String): String = AppUtils.unscramble(input)

@JvmName("unscrambleText")
fun String.unscramble(): String = AppUtils.unscramble(this)
