package netwatch

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import app.bootstrap.Bootstrap

/**
 * The statistics engine's watch on the process: the application registers it (once each, as the
 * two flags record) for component callbacks, activity lifecycle callbacks and network callbacks,
 * and it keeps whether a network is up, how many activities are started and whether memory ran low.
 */
class NetworkWatcher : ComponentCallbacks, Application.ActivityLifecycleCallbacks {
    var callbacksRegistered = false
    var networkRegistered = false

    val contextLazy: Lazy<Context> = lazy { Bootstrap.ContextAccess.getContext() }

    @Volatile
    var networkAvailable = false
        private set

    @Volatile
    var startedActivities = 0
        private set

    @Volatile
    var lowMemory = false
        private set

    val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networkAvailable = true
        }

        override fun onLost(network: Network) {
            networkAvailable = false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {
        lowMemory = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
