package app.chat.protocol

import app.bridge4.AnalyticsLogger
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia.ServiceLocator

object Log2 {
    /**
     * PUBLICATION lets the lookup run more than once under contention; the first stored result is
     * kept for every later call.
     */
    val logger by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ServiceLocator.getService(AnalyticsLogger::class.java)
    }

    fun info(tag: String, msg: String) {
        logger.i(buildTag(tag), msg)
    }

    fun error(tag: String, msg: String) {
        logger.e(buildTag(tag), msg)
    }

    fun errorWithCause(tag: String, msg: String, e: Throwable) {
        logger.e(buildTag(tag), msg, e)
    }

    fun warn(tag: String, msg: String) {
        logger.w(buildTag(tag), msg)
    }

    fun buildTag(tag: String?): String {
        // The prefix switches with the debug flag, so tags differ between debug and release
        // builds.
        val base = if (Constants2.debugEnabled) AppUtils.unscramble("[eyaN]Rt") else AppUtils.unscramble("[Nt]e")
        // A null tag is replaced, so the prefix is never followed by the text "null".
        return "$base${tag ?: AppUtils.unscramble("")}"
    }

    fun debug(tag: String, msg: String) {
        logger.d(buildTag(tag), msg)
    }
}
