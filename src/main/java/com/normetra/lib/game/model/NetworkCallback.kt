/*
 * Turns Android connectivity callbacks into an Int code passed to an optional handler. onAvailable
 * maps the network name from NetworkUtil2 to 3, 2, 1 or 0, and onLost reports 1 only when no
 * network remains connected. Exceptions are logged and the handler is then skipped.
 */
package com.normetra.lib.game.model

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.game.loader.LogFacade
import app.prefs2.NetworkUtil2
import app.util3.AppUtils

/** 网络状态监听回调实现类 */
class NetworkCallback(private val context: Context, private val handle: ((Int)->Unit)?) :
    ConnectivityManager.NetworkCallback() {

    companion object {
        private const val TAG = "NetworkCallback"
    }

    override fun onAvailable(network: Network) {
        try {
            val networkName = NetworkUtil2.getNetworkName(context)
            // A name matching none of the unscrambled constants falls into else and gives 0, the
            // same as the last explicit branch.
            val curType = when (networkName) {
                AppUtils.unscramble("5G"), AppUtils.unscramble("4G"), AppUtils.unscramble("3G"), AppUtils.unscramble("2G") -> 3
                AppUtils.unscramble("wifi") -> 2
                AppUtils.unscramble("ntone_") -> 1
                AppUtils.unscramble("uwonknn") -> 0
                else -> 0
            }
            handle?.invoke(curType)
        } catch (e: Exception) {
            LogFacade.e("504a37", "b75c89e744" + e)
        }
    }

    override fun onLost(network: Network) {
        try {
            // Losing one network while another stays connected reports nothing.
            if (!NetworkUtil2.isNetworkConnected(context)){
                handle?.invoke(1)
            }
        } catch (e: Exception) {
            LogFacade.e("504a37", "f515b" + e)
        }
    }
}
