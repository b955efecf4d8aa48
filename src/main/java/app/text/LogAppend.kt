package app.text

import app.util3.AppUtils
import app.util3.Logger2

/** Shared steps of the call logs: a scrambled text is unscrambled, a value appended as it is. */
object LogAppend {
    /** Ends the line with value, and logs it under tag. */
    @JvmStatic
    fun appendAndLog(sb: StringBuilder, value: Any?, tag: String?) {
        Logger2.d(tag, sb.append(value).toString())
    }

    @JvmStatic
    fun appendPairs(label: String, sb: StringBuilder, value: Any?, label2: String, value2: Any?) {
        sb.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(label2)).append(value2)
    }
}
