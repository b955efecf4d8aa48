@file:JvmName("StringsKt")

package apputil

import app.util3.AppUtils

// StringsKt.unscramble: the string decoder, app.util3.AppUtils.unscramble.
fun unscramble(input: String): String = AppUtils.unscramble(input)
