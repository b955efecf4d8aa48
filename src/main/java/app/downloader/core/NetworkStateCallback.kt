package app.downloader.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.prefs2.NetworkUtil2
import dlsettings.DownloadEvents

/**
 * The downloader's connectivity callback, registered by TaskScheduler: on each change it records
 * the current network's name in NetworkMonitor and tells the download listeners, so that the tasks
 * that wait for a network resume.
 */
class NetworkStateCallback(private val context: Context) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        update()
    }

    override fun onLost(network: Network) {
        update()
    }

    private fun update() {
        val networkType = NetworkUtil2.getNetworkName(context)
        NetworkMonitor.networkType = networkType
        NetworkMonitor.isWifi = networkType == "wifi"
        for (listener in DownloadEvents.listeners) {
            listener.onNetworkChanged()
            listener.resumeWaitingTasks()
        }
    }
}
