package app.diagnostics2

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the telemetry upload has started; AppUtils.mapBackupUrl reads it after a URL is mapped. */
object TelemetryService {
    @JvmField
    val started = AtomicBoolean(false)
}
