/*
 * Reports the current connection as a short label and tells whether any usable transport is up.
 * getNetworkName registers a connectivity callback once, then serves the cached NetworkCache until
 * it expires or the callback clears it. On a miss it checks connectivity in order. No active
 * transport and no connected NetworkInfo gives one fixed label, and a Wi-Fi active network gives
 * another. Otherwise resolveNetworkType picks a label from the telephony network type. Each label
 * computed after a non-null context, including the one from an exception, is stored back into the
 * cache.
 */
package app.prefs2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.telephony.TelephonyManager
import app.bridge4.AppHolder
import app.chat.compose.ChatUtils
import app.util3.AppUtils
import app.network.NetworkCache

/**
 * 网络类型工具
 */
object NetworkUtil2 {
    
    /**
     * Cleared before the registration attempt, so later calls skip it even when the context is not
     * an Application or registering throws. The callback then stays unregistered and only expiry
     * refreshes the cache.
     */
    @Volatile
    private var needsRegistration = true
    
    /** The application context, looked up once. */
    @JvmField
    val instanceLazy = lazy {
        // Resolved through the joint service lookup on the first read of appContextHolder, then
        // reused.
        ChatUtils.getJointService(AppHolder::class.java).application as Context?
    }

    private val appContextHolder by instanceLazy
    
    /**
     * Any network becoming available or lost drops the cached label, so the next getNetworkName
     * call recomputes it instead of waiting for expiry.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            cachedNetwork = null
        }
        
        override fun onLost(network: Network) {
            super.onLost(network)
            cachedNetwork = null
        }
    }
    
    @Volatile
    private var cachedNetwork: NetworkCache? = null
    
    /**
     * 获取当前的网络类型 WiFi or 4G
     */
    @JvmStatic
    fun getNetworkName(context: Context?): String {
        try {
            registerCallback()
            
            // An expired entry is dropped. The local copy below keeps a callback that nulls the
            // field from changing the value between the check and the read.
            if (cachedNetwork?.isExpired == true) {
                cachedNetwork = null
            }
            val cached = cachedNetwork
            if (cached?.isExpired == false) {
                return cached?.value ?: AppUtils.unscramble("uwonknn")
            }
            // Without a context no system service can be reached, so the fallback label is
            // returned without caching.
            if (context == null) return AppUtils.unscramble("uwonknn")
            
            val connectivityManager = context.getSystemService(AppUtils.unscramble("ccteyinntiov")) as? ConnectivityManager
            var networkInfo: NetworkInfo? = null
            if (connectivityManager != null) {
                try {
                    networkInfo = connectivityManager.activeNetworkInfo
                    // When the default network is missing or not connected, the first connected
                    // entry of allNetworkInfo is used instead.
                    if (networkInfo == null || !networkInfo.isConnected) {
                        val networkInfoList = connectivityManager.allNetworkInfo
                        for (i in networkInfoList.indices) {
                            if (networkInfoList[i] != null && networkInfoList[i].isConnected) {
                                networkInfo = networkInfoList[i]
                                break
                            }
                        }
                    }
                } catch (_: Exception) {
                    networkInfo = null
                }
                // Both checks must fail here; a connected NetworkInfo alone still proceeds to the
                // type lookup.
                if (!hasActiveTransport(connectivityManager) && networkInfo == null) {
                    cachedNetwork = NetworkCache(AppUtils.unscramble("ntone_"))
                    return AppUtils.unscramble("ntone_")
                }
                
                // Only Wi-Fi is settled here; every other transport falls through to
                // resolveNetworkType.
                connectivityManager.getActiveNetwork()?.let { activeNetwork ->
                    connectivityManager.getNetworkCapabilities(activeNetwork)?.let { capabilities ->
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            cachedNetwork = NetworkCache(AppUtils.unscramble("wifi"))
                            return AppUtils.unscramble("wifi")
                        }
                    }
                }
            }
            
            val telephonyManager = context.getSystemService(AppUtils.unscramble("phneo")) as? TelephonyManager
            val name = resolveNetworkType(telephonyManager, connectivityManager, networkInfo)
            cachedNetwork = NetworkCache(name)
            return name
        } catch (_: Exception) {
            // Failures are cached too, so the same label is returned until expiry or a network
            // change.
            cachedNetwork = NetworkCache(AppUtils.unscramble("uwonknn"))
            return AppUtils.unscramble("uwonknn")
        }
    }
    
    /**
     * True when the active network has any listed transport, two of them given by numeric id, or
     * is validated. The return inside the lambdas leaves the whole method, so reaching the final
     * false means no active network or no capabilities.
     */
    private fun hasActiveTransport(cm: ConnectivityManager): Boolean {
        return try {
            cm.getActiveNetwork()?.let { activeNetwork ->
                cm.getNetworkCapabilities(activeNetwork)?.let { capabilities ->
                    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(12)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || capabilities.hasTransport(7)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        || capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                }
            }
            false
        } catch (_: Exception) {
            false
        }
    }
    
    /**
     * 是否连有外部网络
     */
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        if (context == null) return false
        // Unlike getNetworkName, a missing ConnectivityManager throws here instead of yielding a
        // label, and nothing is cached.
        val cm = context.getSystemService(AppUtils.unscramble("ccteyinntiov"))
            ?: throw NullPointerException(AppUtils.unscramble("nctctnlernotygloa upoteteaeola.nMu   dCil -nnnnoii ndas anctvybnt.re"))
        // A validated network counts as connected even without one of the listed transports.
        return hasActiveTransport(cm as ConnectivityManager)
    }
    
    private fun registerCallback() {
        if (needsRegistration) {
            needsRegistration = false
            val appContext = appContextHolder
            if (appContext is Application) {
                val app = appContextHolder
                    ?: throw NullPointerException(AppUtils.unscramble("nctctnlerapaune -tn.pi bou dlnotld.o nppla pl otoA iscayinna"))
                // The empty NetworkRequest built below matches every network, so changes to any of
                // them reach the callback.
                val cm = (app as Application)
                    .getSystemService(AppUtils.unscramble("ccteyinntiov"))
                    ?: throw NullPointerException(AppUtils.unscramble("nctctnlernotygloa upoteteaeola.nMu   dCil -nnnnoii ndas anctvybnt.re"))
                (cm as ConnectivityManager).registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
            }
        }
    }
    
    private fun resolveNetworkType(manager: TelephonyManager?, connectivityManager: ConnectivityManager?, networkInfo: NetworkInfo?): String {
        var networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN
        
        try {
            // Carrier privileges select getDataNetworkType, otherwise getNetworkType. A
            // SecurityException or other failure leaves the type unknown.
            val hasPermission = manager?.hasCarrierPrivileges() ?: false
            if (hasPermission) {
                networkType = manager!!.getDataNetworkType()
            } else if (manager != null) {
                networkType = manager.getNetworkType()
            }
        } catch (_: Exception) {
        }
        
        // Falls back to the default network's NetworkInfo: a Wi-Fi type returns at once, otherwise
        // its subtype becomes the network type.
        if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
            try {
                val networkInfo = connectivityManager?.activeNetworkInfo
                if (networkInfo != null) {
                    if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        return AppUtils.unscramble("wifi")
                    }
                    networkType = networkInfo.subtype
                }
            } catch (_: Exception) {
            }
        }
        
        // For example, getNetworkType returning NETWORK_TYPE_LTE picks the branch with the
        // unscrambled "4G" argument, and numeric type 19 shares that branch.
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GSM -> AppUtils.unscramble("2G")
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> AppUtils.unscramble("3G")
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN, 19 -> AppUtils.unscramble("4G")
            TelephonyManager.NETWORK_TYPE_NR -> AppUtils.unscramble("5G")
            else -> {
                // This reads the parameter from getNetworkName, not the local above, which is out
                // of scope here. A null subtype name matches none of the three names and takes the
                // last branch.
                val subtypeName = networkInfo?.subtypeName
                if (subtypeName.equals(AppUtils.unscramble("TDS-CADM"), true)
                    || subtypeName.equals(AppUtils.unscramble("WCMAD"), true)
                    || subtypeName.equals(AppUtils.unscramble("C0AM20D0"), true)) {
                    AppUtils.unscramble("3G")
                } else AppUtils.unscramble("uwonknn")
            }
        }
    }
}
