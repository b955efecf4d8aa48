/*
 * Resolves one AnalyticsLogger on the first read of service and returns that same object on every
 * later read. The lookup first takes a cached instance from the RalraTia registry. If there is
 * none, it creates the registered class by reflection and caches the new instance back in the
 * registry.
 */
package app.service

import app.bridge4.AnalyticsLogger
import app.live.dispatch.CallUtils
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia

object ServiceLocator {
    private val serviceLazy = lazy {
        val serviceName = AppUtils.unscramble("__taaifp_tn_eojdlpu")
        var service: AnalyticsLogger? = null
        try {
            val ralraTia = RalraTia.getInstance()
            // Cached instance first, otherwise create it from the registered class and cache it
            var cached = ralraTia.softRouterInstanceMap?.get(AnalyticsLogger::class.java, serviceName) as? AnalyticsLogger
            if (cached == null) {
                val serviceClass = ralraTia.routersMap.get(AnalyticsLogger::class.java, serviceName) as Class<*>?
                cached = serviceClass?.newInstance() as? AnalyticsLogger
                if (cached != null) {
                    ralraTia.softRouterInstanceMap?.put(AnalyticsLogger::class.java, serviceName, cached)
                }
            }
            service = cached
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Any Throwable during the lookup leaves service null, so the lazy throws
        // IllegalStateException. Because initialization did not complete, the next read runs the
        // whole lookup again.
        service ?: throw IllegalStateException(
            CallUtils.wrapClassName("Niep dm el", StringBuilder(), AnalyticsLogger::class.java, " riaetfenc").toString()
        )
    }
    @JvmStatic
    val service: AnalyticsLogger
        get() = serviceLazy.value
}
