package app.diagnostics

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Whether a call screen is running: CallDiagnostics starts it when a call is taken and CallFragment
 * stops it when it goes. While it runs, LogConfig2 keeps the call's id as the logs' secondary id;
 * once it stops, LogConfig2.clearSecondaryIfDisabled drops that id.
 */
class CallMonitor {
    @JvmField
    val running = AtomicBoolean(false)

    object Holder {
        private val instance = CallMonitor()

        @JvmStatic
        fun getInstance(): CallMonitor = instance
    }
}
