package app.chat.protocol

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The RPC client's own view of the app's foreground state (RpcService registers it): the app is in
 * the foreground while at least one activity is started.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        started++
        ForegroundTracker.setForeground(true)
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0) started--
        if (started == 0) ForegroundTracker.setForeground(false)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
