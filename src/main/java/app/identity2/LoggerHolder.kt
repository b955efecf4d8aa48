/*
 * Lazily resolves one shared AnalyticsLogger through findService on first use.
 */
package app.identity2

import app.bridge4.AnalyticsLogger

object LoggerHolder {

    private val loggerLazy = lazy { findService<AnalyticsLogger>() }

    @JvmStatic
    fun getLogger(): AnalyticsLogger = loggerLazy.value
}
