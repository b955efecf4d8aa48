package app.outline.text

import app.util3.AppUtils

object TextJoiner {
    /** label1, value1, label2 and value2 appended to sb; returns the whole text. */
    @JvmStatic
    fun join(label1: String, sb: StringBuilder, value1: Any?, label2: String, value2: Any?): String =
        sb.append(AppUtils.unscramble(label1)).append(value1).append(AppUtils.unscramble(label2)).append(value2).toString()
}
