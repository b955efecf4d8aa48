package app.textformat

import app.util3.AppUtils

object FieldFormatter {
    /** Appends label, value and tail to sb. */
    @JvmStatic
    fun appendBetween(label: String, sb: StringBuilder, value: Any?, tail: String) {
        sb.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(tail))
    }
}
