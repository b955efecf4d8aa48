/*
 * Sends tagged messages at four levels to an AnalyticsLogger that is looked up once from the
 * ServiceLocator. Every tag gets a base prefix, chosen by Constants2.debugEnabled, before it is
 * passed on.
 */
package app.chat.protocol

import app.bridge4.AnalyticsLogger
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia.ServiceLocator

object Log2 {
    /**
     * The lookup runs on first use. PUBLICATION mode lets threads that race on the first call each
     * run the lookup, but only one result is kept.
     */
    val logger by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ServiceLocator.getService(AnalyticsLogger::class.java)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        logger.i(buildTag(tag), msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        logger.e(buildTag(tag), msg)
    }

    @JvmStatic
    fun errorWithCause(tag: String, msg: String, e: Throwable) {
        logger.e(buildTag(tag), msg, e)
    }

    fun warn(tag: String, msg: String) {
        logger.w(buildTag(tag), msg)
    }

    /**
     * The prefix is chosen again on every call, so a change to debugEnabled affects later
     * messages. A null tag is replaced by an unscrambled fallback.
     */
    fun buildTag(tag: String?): String {
        val base = if (Constants2.debugEnabled) AppUtils.unscramble("[eyaN]Rt") else AppUtils.unscramble("[Nt]e")
        return "$base${tag ?: AppUtils.unscramble("")}"
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        logger.d(buildTag(tag), msg)
    }

    // d, i, e and w: the short names that callers use for debug, info, error and warn.
    @JvmStatic
    fun d(tag: String, msg: String) = debug(tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String) = info(tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String) = error(tag, msg)

    @JvmStatic
    fun w(tag: String, msg: String) = warn(tag, msg)
}
