package app.downloader.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Network state for the download queue: TaskQueue's WaitNetworkListener wakes the tasks that wait
 * for a network when one is there. context is the application context that the download setup
 * hands in; without it no network is reported.
 */
object NetworkMonitor {

    interface Listener {
        fun onNetworkChanged()

        fun resumeWaitingTasks()
    }

    @JvmField
    var context: Context? = null

    /** The name of the current network ("wifi", a mobile generation, ...), set by TaskScheduler and NetworkStateCallback. */
    @JvmField
    var networkType: String? = null

    @JvmField
    var isWifi = false

    /** Whether the active network reaches the internet. */
    val isConnected: Boolean
        @JvmStatic get() {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

    fun isNetworkAvailable(): Boolean = isConnected
}
