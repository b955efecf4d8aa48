/*
 * Prefixes every tag with one fixed marker and forwards error, info and debug messages to the
 * AnalyticsLogger service, which is fetched lazily on first use.
 */
package app.common2

import app.bridge4.AnalyticsLogger
import app.chat.compose.ChatUtils
import app.util3.AppUtils

internal object TagLogger {
    /**
     * PUBLICATION mode lets concurrent first calls each run the lookup, and whichever result is
     * published first is kept.
     */
    private val LOG by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ChatUtils.getJointService(
            AnalyticsLogger::class.java
        )
    }

    fun withTag(tag: String?): String {
        return "${AppUtils.unscramble("[iLopDta]gmOon")}${tag ?: AppUtils.unscramble("")}"
    }


    fun logError(tag: String?, message: String?) {
        LOG.e(withTag(tag), message)
    }

    fun logInfo(tag: String?, message: String?) {
        LOG.i(withTag(tag), message)
    }

    /**
     * Exposes logDebug as a static method to Java callers.
     */
    @JvmStatic
    fun logDebug(tag: String?, message: String?) {
        LOG.d(withTag(tag), message)
    }
}
