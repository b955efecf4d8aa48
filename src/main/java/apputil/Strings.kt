@file:JvmName("StringsKt")

package apputil

import app.util3.AppUtils

// StringsKt.unscramble: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
fun unscramble(input: String): String = AppUtils.unscramble(input)
