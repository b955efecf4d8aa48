package common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util3.ActivityStack

/**
 * Keeps ActivityStack up to date: each created activity is listed until it is destroyed, the
 * resumed one is the current one, and started ones are counted.
 */
class ActivityStackCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        ActivityStack.foregroundCount++
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityStack.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (ActivityStack.foregroundCount > 0) ActivityStack.foregroundCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.activities.remove(activity)
        if (ActivityStack.currentActivity === activity) ActivityStack.currentActivity = null
    }
}
