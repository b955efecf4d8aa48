/*
 * Caches the gateway service, which is obtained on first read by locating the AppHolder, taking
 * its application and asking the GatewayContext entry point.
 */
package app.lazy.gateway

import app.inject.EntryPoints
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object GatewayServiceHolder {

    @JvmField
    val lazyInstance = lazy {
        val appHolder = RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder
        val gatewayModule = EntryPoints.get(appHolder.getApplication(),
            GatewayContext::class.java) as GatewayContext
        gatewayModule.gatewayService()
    }
}
