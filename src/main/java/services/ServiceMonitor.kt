package services

import android.app.ActivityManager
import android.content.ComponentName

/**
 * Watches this process's services for the turn to the foreground: RunnableDispatcherThree kind 6
 * scans the running services through activityManager and tells foregroundListener of each of
 * the given component's that runs in the foreground. With no manager set, nothing is scanned.
 */
object ServiceMonitor {
    const val TAG = "ServiceMonitor"

    @JvmField
    var activityManager: ActivityManager? = null

    @JvmField
    var foregroundListener: ForegroundListener? = null

    /** Told of a service of this process that runs in the foreground. */
    fun interface ForegroundListener {
        fun onServiceForeground(service: ComponentName)
    }
}
