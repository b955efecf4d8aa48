/*
 * Lazily resolves one AnalyticsLogger through RalraTia on the first getLogger call and returns
 * that same result thereafter, including null.
 */
package app.config12

import app.bridge4.AnalyticsLogger
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia

object LoggerHolder {
    private val logger = lazy {
        val key = AppUtils.unscramble("__taaifp_tn_eojdlpu")
        try {
            val ralraTia = RalraTia.getInstance()
            // Reuse a cached instance first, otherwise create one from the registered router class
            var result = ralraTia.getSoftRouterInstanceMap()
                ?.get(AnalyticsLogger::class.java, key) as? AnalyticsLogger
            // On a miss, the class registered under the same type and key is instantiated
            // reflectively and stored in the soft instance map for later lookups.
            if (result == null) {
                val clazz = ralraTia.getRoutersMap()[AnalyticsLogger::class.java, key] as Class<*>?
                result = clazz?.newInstance() as? AnalyticsLogger
                if (result != null) {
                    ralraTia.getSoftRouterInstanceMap()
                        ?.put(
                            AnalyticsLogger::class.java,
                            key,
                            result,
                        )
                }
            }
            result
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun getLogger(): AnalyticsLogger? {
        return logger.value
    }
}
