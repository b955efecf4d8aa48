package app.upload2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.normetra.app.live.DatingApplication
import ftp.DeviceLocaleHelper
import java.io.File

/**
 * The device facts that orders and device reports carry: a ready SIM card, an active VPN and a
 * rooted system. They are read once and kept until refreshStatus reads them again.
 */
object SafetyChecker {
    /** Where an su binary stands on a rooted system. */
    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su")

    @Volatile
    private var status: BooleanArray? = null

    /** Reads the three facts again. */
    @JvmStatic
    fun refreshStatus() {
        val context: Context = DatingApplication.instance
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val sim = telephony?.simState == TelephonyManager.SIM_STATE_READY
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val vpn = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        val rooted = suPaths.any { File(it).exists() }
        status = booleanArrayOf(sim, vpn, rooted)
    }

    private fun current(): BooleanArray = status ?: run { refreshStatus(); status!! }

    @JvmStatic
    fun hasSimCard(): Boolean = current()[0]

    @JvmStatic
    fun isVpnActive(): Boolean = current()[1]

    @JvmStatic
    fun isRooted(): Boolean = current()[2]

    /**
     * The country the device is in, as DeviceLocaleHelper detects it (SIM, then mobile network, then
     * locale); read before a payment starts and on the home page's load.
     */
    @JvmStatic
    fun fetchCountry(): String = DeviceLocaleHelper.detectCountryCode(DatingApplication.instance)
}
