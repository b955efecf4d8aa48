package app.outline.builder

import app.util3.AppUtils

object BuilderAppender {
    /** Appends value1, label1, value2 and label2 to sb. */
    @JvmStatic
    fun append(sb: StringBuilder, value1: Any?, label1: String, value2: Any?, label2: String) {
        sb.append(value1).append(AppUtils.unscramble(label1)).append(value2).append(AppUtils.unscramble(label2))
    }
}
