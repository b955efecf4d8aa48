@file:JvmName("Unscramble")

package util

import app.util3.AppUtils

// unscramble: the string decoder, app.util3.AppUtils.unscramble.
fun decoded(input: String): String = AppUtils.unscramble(input)

@JvmName("decodedText")
fun String.decoded(): String = AppUtils.unscramble(this)
fun unscramble(input: String): String = AppUtils.unscramble(input)

@JvmName("unscrambleText")
fun String.unscramble(): String = AppUtils.unscramble(this)
