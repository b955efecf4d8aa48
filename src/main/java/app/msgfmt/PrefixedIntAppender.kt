package app.msgfmt

import app.util3.AppUtils

object PrefixedIntAppender {
    /** Appends label, value and tail to sb. */
    @JvmStatic
    fun appendField(label: String, sb: StringBuilder, value: Any?, tail: String) {
        sb.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(tail))
    }
}
