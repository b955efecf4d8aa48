package app.tracing

import app.util3.AppUtils
import app.util3.Logger2

/** Shared step of the error paths: the unscrambled label and the cause, logged as an error under tag. */
object ErrorLogger {
    @JvmStatic
    fun log(label: String, sb: StringBuilder, value: Any?, logger: Logger2, tag: String?) {
        logger.e(tag, sb.append(AppUtils.unscramble(label)).append(value).toString())
    }
}
