package app.support

import app.util3.AppUtils

/** Shared step of the event logs: a scrambled text is unscrambled, a value appended as it is. */
object ErrorDispatcher {
    @JvmStatic
    fun appendParts(label: String, sb: StringBuilder, value: Any?, label2: String, value2: Any?) {
        sb.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(label2)).append(value2)
    }
}
