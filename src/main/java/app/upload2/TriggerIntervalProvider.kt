/*
 * Returns the configured trigger interval in milliseconds, or 120 seconds when the config lacks
 * it.
 */
package app.upload2

import app.util3.AppConfig

object TriggerIntervalProvider : () -> Long {
    override fun invoke(): Long {
        val config = AppConfig.getUserConfig()
        val defaultTrigger = config?.outboundCallConfig?.triggerIntervalSecond ?: 120
        return defaultTrigger * 1000L
    }
}
