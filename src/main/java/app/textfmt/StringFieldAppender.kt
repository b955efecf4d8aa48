package app.textfmt

import app.util3.AppUtils
import app.util3.Logger2

/** Shared steps of the message-callback logs. */
object StringFieldAppender {
    /** Appends value, then the unscrambled tail, to sb. */
    @JvmStatic
    fun appendField(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }

    /** Ends the line with value, and logs it as an error under tag. */
    @JvmStatic
    fun appendAndLog(sb: StringBuilder, value: Any?, tag: String) {
        Logger2.e(tag, sb.append(value).toString())
    }
}
