package app.textbuilder

import app.util3.AppUtils
import app.util3.Logger2

/** Shared steps of the game logs: a value, then the unscrambled label of the next one. */
object BuilderHelper {
    @JvmStatic
    fun appendWithSuffix(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }

    /** Ends the line with value, and logs it under tag. */
    @JvmStatic
    fun appendAndLog(sb: StringBuilder, value: Any?, tag: String?) {
        Logger2.d(tag, sb.append(value).toString())
    }
}
