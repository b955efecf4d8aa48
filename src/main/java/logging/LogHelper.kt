package logging

import app.util3.AppUtils
import app.util3.Logger2

/**
 * Shared steps of the log lines: a scrambled literal is read through the decoder, a value is
 * appended as it is, and the finished line is logged under the tag.
 */
object LogHelper {
    /** Appends value and logs the line. */
    @JvmStatic
    fun logWithSuffix(sb: StringBuilder, value: Any?, tag: String?) {
        Logger2.d(tag, sb.append(value).toString())
    }

    @JvmStatic
    fun logWithSuffix(sb: StringBuilder, value: Any?, logger: Logger2, tag: String?) {
        logger.d(tag, sb.append(value).toString())
    }

    @JvmStatic
    fun logAppended(sb: StringBuilder, value: Any?, logger: Logger2, tag: String?) {
        logger.d(tag, sb.append(value).toString())
    }

    @JvmStatic
    fun logWith(sb: StringBuilder, value: Boolean, tag: String?) {
        Logger2.d(tag, sb.append(value).toString())
    }

    /** Logs the label and the error as an error line. */
    @JvmStatic
    fun logWithMessage(label: String, sb: StringBuilder, error: Throwable?, logger: Logger2, tag: String?) {
        logger.e(tag, sb.append(AppUtils.unscramble(label)).append(error).toString(), error)
    }

    /** Logs the label, and returns the next text, both read through the decoder. */
    @JvmStatic
    fun logAndReturn(label: String, logger: Logger2, tag: String?, next: String): String {
        logger.d(tag, AppUtils.unscramble(label))
        return AppUtils.unscramble(next)
    }

    /** Appends the label (read through the decoder) and the value, and logs the line. */
    @JvmStatic
    fun logLabeled(label: String, sb: StringBuilder, value: Any?, tag: String?) {
        Logger2.d(tag, sb.append(AppUtils.unscramble(label)).append(value).toString())
    }
}
