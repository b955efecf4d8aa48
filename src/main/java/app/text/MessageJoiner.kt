package app.text

import app.util3.AppUtils

/** Shared step of the error messages: the unscrambled label, then the value. */
object MessageJoiner {
    @JvmStatic
    fun join(label: String, sb: StringBuilder, value: Any?): String = sb.append(AppUtils.unscramble(label)).append(value).toString()
}
