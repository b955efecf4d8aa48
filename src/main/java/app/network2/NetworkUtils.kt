/*
 * Reports whether any network is connected. It checks the active network first and falls back to
 * scanning every network the connectivity service knows.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.download.DownloadHelper2
import app.util3.AppUtils

object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        var networkInfo: NetworkInfo? = null
        try {
            // A null context or a missing service makes the method log and return false. A service
            // of the wrong type makes the cast throw, and the catch also returns false.
            val connectivityManager = context?.applicationContext?.getSystemService(AppUtils.unscramble("ccteyinntiov")) as ConnectivityManager?
            if (connectivityManager == null) {
                DownloadHelper2.logInfo(AppUtils.unscramble("CctaileyennM oistgnrvluin a"))
            } else {
                networkInfo = connectivityManager.activeNetworkInfo
                // An active network that exists but is not connected still triggers the scan, and
                // the result is true only if the scan finds a connected network.
                if (networkInfo == null || !networkInfo.isConnected) {
                    networkInfo = findConnectedNetworkInfo(connectivityManager)
                }
            }
        } catch (e: Exception) {
            networkInfo = null
            DownloadHelper2.logInfo(AppUtils.unscramble("gtek rANIreenoir,tevroctwo f") + e)
        }
        return networkInfo != null
    }

    @JvmStatic
    fun findConnectedNetworkInfo(connectivityManager: ConnectivityManager): NetworkInfo? {
        // The first connected network in array order wins. An empty array or no connected entry
        // gives null.
        val networks = connectivityManager.allNetworks
        val infos: List<NetworkInfo?> = networks.map { network ->
            network?.let { connectivityManager.getNetworkInfo(it) }
        }
        for (info in infos) {
            if (info != null && info.isConnected) {
                return info
            }
        }
        return null
    }
}
