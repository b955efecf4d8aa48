package app.diagnostics

import app.util3.ActivityStack

/**
 * Foreground state of the app as seen by the activity callbacks: ActivityLifecycleTracker and
 * ActivityStack register it on each foreground or background transition, and clear the session
 * flag when a resume update is requested.
 */
object ForegroundMonitor {

    @JvmField
    var sessionActive = false

    @JvmField
    var inForeground = false

    /** The chat login's last status code (LoginStateObserver records each change). */
    @JvmField
    @Volatile
    var lastStatusCode = 0

    /** Brings the monitor up to date with the transition that ActivityStack just recorded. */
    @JvmStatic
    fun register(monitor: ForegroundMonitor) {
        monitor.update(ActivityStack.appInForeground, monitor.sessionActive)
    }

    @JvmStatic
    fun update(foreground: Boolean, active: Boolean) {
        inForeground = foreground
        sessionActive = active
        app.chat.protocol.ForegroundTracker.setForeground(foreground)
    }
}
