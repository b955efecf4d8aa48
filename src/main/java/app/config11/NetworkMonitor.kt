/*
 * Holds a network callback that fetches remote configuration when a network becomes available and
 * none is present yet, plus a lazily resolved application context. The callback acts only after it
 * is registered with a ConnectivityManager.
 */
package app.config11

import android.net.ConnectivityManager
import android.net.Network
import app.bridge4.AppHolder
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia
import com.normetra.lib.cloudconfig.core.ConfigManager

object NetworkMonitor {
    @JvmField
    var configLoaded = false
    /**
     * The RalraTia lookup throws IllegalStateException on first access if no AppHolder is found.
     */
    @JvmField
    val serviceLazy = lazy {
        val key = AppUtils.unscramble("__taaifp_tn_eojdlpu")
        var holder: AppHolder? = null
        // 通过 RalraTia 查找服务实现，缓存未命中时按注册类创建并写入缓存
        try {
            val ralraTia = RalraTia.getInstance()
            var found = ralraTia.softRouterInstanceMap?.get(AppHolder::class.java, key) as? AppHolder
            if (found == null) {
                val serviceClass = ralraTia.routersMap.get(AppHolder::class.java, key) as Class<*>?
                found = serviceClass?.newInstance() as? AppHolder
                if (found != null) {
                    ralraTia.softRouterInstanceMap?.put(AppHolder::class.java, key, found)
                }
            }
            holder = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Any Throwable in the lookup above is printed and swallowed, so a failure surfaces only
        // as this exception; nothing is cached, so the next access tries again.
        if (holder == null) {
            throw IllegalStateException("Niep dm el" + AppHolder::class.java + " riaetfenc")
        }
        holder.application
    }
    @JvmField
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // 网络可用且尚无配置时拉取配置
            if (ConfigManager.configs.isEmpty()) {
               ConfigManager.fetchConfig()
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // 网络断开时暂不处理
        }
    }
}
