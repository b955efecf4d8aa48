package app.flags3

import app.bridge4.AnalyticsLogger
import app.chat.compose.ChatUtils

/**
 * ServiceLocator - Centralized, lazily resolved service access.
 */
object ServiceLocator {

    /**
     * Analytics logging service, resolved on first use.
     */
    val analyticsLogger by lazy {
        // Resolved once under lazy's default lock; the cast throws if the service is not an
        // AnalyticsLogger.
        ChatUtils.getJointService(AnalyticsLogger::class.java)
    }
}
