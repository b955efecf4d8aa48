/*
 * Acts as an AnalyticsLogger for the offline sync code. It forwards each call to a delegate that
 * is found once through RalraTia's instance cache, or else created from its registered class and
 * cached, using the AnalyticsLogger class and an unscrambled key. Any logging call throws
 * IllegalStateException while no delegate can be obtained.
 */
package app.offlinesync

import app.bridge4.AnalyticsLogger
import app.live.dispatch.CallUtils
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia

object OfflineLogFacade : AnalyticsLogger {
    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: OfflineLogFacade = this


    // 在第一次訪問 logger 時才進行初始化
    private val logger: AnalyticsLogger by lazy {
        var loggerInstance: AnalyticsLogger? = null
        val key = AppUtils.unscramble("__taaifp_tn_eojdlpu")

        try {
            val ralraTia = RalraTia.getInstance()
            val softCache = ralraTia.softRouterInstanceMap

            // 嘗試從快取中取回
            val cached = softCache?.get(AnalyticsLogger::class.java, key)
            // The safe cast turns a cached object of the wrong type into null, which sends the
            // lookup on to the class registry.
            loggerInstance = cached as? AnalyticsLogger

            // 如果快取沒有，從 router 中建立並放進快取
            if (loggerInstance == null) {
                val clazz = ralraTia.routersMap.get(AnalyticsLogger::class.java, key) as Class<*>?
                val created = clazz?.newInstance() as? AnalyticsLogger
                if (created != null) {
                    // Caching the created logger means other code resolving the same class and key
                    // gets this instance instead of a new one.
                    ralraTia.softRouterInstanceMap?.put(AnalyticsLogger::class.java, key, created)
                }
                loggerInstance = created
            }

        } catch (e: Throwable) {
            // Swallowing the error leaves loggerInstance null, so failure shows up as the
            // checkNotNull message rather than the original exception.
            e.printStackTrace()
        }

        // 若失敗則拋出錯誤
        checkNotNull(loggerInstance) {
            CallUtils.wrapClassName("Niep dm el", StringBuilder(), AnalyticsLogger::class.java, " riaetfenc").toString()
        }
    }

    /**
     * Each method touches logger, so whichever is called first performs the resolution and can be
     * the one that throws.
     */
    override fun d(tag: String, message: String) = logger.d(tag, message)
    override fun e(tag: String, message: String) = logger.e(tag, message)
    override fun i(tag: String, message: String) = logger.i(tag, message)
    override fun v(tag: String, message: String) = logger.v(tag, message)
    override fun w(tag: String, message: String) = logger.w(tag, message)
    override fun e(tag: String, message: String, throwable: Throwable?) {
        logger.e(tag, message, throwable)
    }
}
