package app.text

import app.util3.AppUtils

/** Shared steps of the text builders: the unscrambled label, then the value. */
object TextConcat {
    @JvmStatic
    fun join(label: String, sb: StringBuilder, value: Any?): String = sb.append(AppUtils.unscramble(label)).append(value).toString()

    @JvmStatic
    fun concat(label: String, sb: StringBuilder, value: Any?): String = join(label, sb, value)
}
