package logging

import app.util3.AppUtils
import app.util3.Logger2

/** The error paths' step: logs the label and the cause as an error, and hands back the result given. */
object ErrorLogger {
    @JvmStatic
    fun logAndReturnError(label: String, sb: StringBuilder, error: Any?, tag: String?, result: Any?): Any? {
        Logger2.e(tag, sb.append(AppUtils.unscramble(label)).append(error).toString(), error as? Throwable)
        return result
    }
}
