package app.log

import app.util3.AppUtils
import app.util3.Logger2

object KeyLogger {
    /** Logs the scrambled message under tag at debug level, and returns the unscrambled key. */
    @JvmStatic
    fun logKey(message: String, logger: Logger2, tag: String, key: String): String {
        logger.d(tag, AppUtils.unscramble(message))
        return AppUtils.unscramble(key)
    }
}
