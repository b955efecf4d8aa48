@file:JvmName("Unscramble")

package text

import app.util3.AppUtils

// unscramble: the string decoder, app.util3.AppUtils.unscramble.
fun unscramble(input: String): String = AppUtils.unscramble(input)

@JvmName("unscrambleText")
fun String.unscramble(): String = AppUtils.unscramble(this)
