package app.format

import app.util3.AppUtils

object StringAppender {
    /** Appends label1, value1, label2 and value2 to sb. */
    @JvmStatic
    fun appendAll(label1: String, sb: StringBuilder, value1: Any?, label2: String, value2: Any?) {
        sb.append(AppUtils.unscramble(label1)).append(value1).append(AppUtils.unscramble(label2)).append(value2)
    }
}
