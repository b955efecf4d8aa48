/*
 * Implements AnalyticsLogger by forwarding every call to a delegate that is resolved on first use.
 * The delegate is looked up through RalraTia by the AnalyticsLogger class and an unscrambled key.
 * A cached instance is reused; otherwise a registered class is instantiated and then cached. If
 * neither yields a logger, the first logging call throws IllegalStateException.
 */
package app.logging2

import app.bridge4.AnalyticsLogger
import app.live.dispatch.CallUtils
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia

object LogFacade : AnalyticsLogger {
    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: LogFacade = this


    // 在第一次訪問 logger 時才進行初始化
    private val logger: AnalyticsLogger by lazy {
        var loggerInstance: AnalyticsLogger? = null
        val key = AppUtils.unscramble("__taaifp_tn_eojdlpu")

        try {
            val ralraTia = RalraTia.getInstance()
            val softCache = ralraTia.softRouterInstanceMap

            // 嘗試從快取中取回
            val cached = softCache?.get(AnalyticsLogger::class.java, key)
            // A cached object that is not an AnalyticsLogger counts as a miss and leads to a fresh
            // instance.
            loggerInstance = cached as? AnalyticsLogger

            // 如果快取沒有，從 router 中建立並放進快取
            if (loggerInstance == null) {
                val clazz = ralraTia.routersMap.get(AnalyticsLogger::class.java, key) as Class<*>?
                val created = clazz?.newInstance() as? AnalyticsLogger
                if (created != null) {
                    // Storing the new instance lets later lookups with the same class and key
                    // reuse it.
                    ralraTia.softRouterInstanceMap?.put(AnalyticsLogger::class.java, key, created)
                }
                loggerInstance = created
            }

        } catch (e: Throwable) {
            // Errors are only printed here, so the checkNotNull below decides the outcome. Because
            // lazy keeps no value after a throw, the next logging call tries resolution again.
            e.printStackTrace()
        }

        // 若失敗則拋出錯誤
        checkNotNull(loggerInstance) {
            CallUtils.wrapClassName("Niep dm el", StringBuilder(), AnalyticsLogger::class.java, " riaetfenc").toString()
        }
    }

    override fun d(tag: String, message: String) = logger.d(tag, message)
    override fun e(tag: String, message: String) = logger.e(tag, message)
    override fun i(tag: String, message: String) = logger.i(tag, message)
    override fun v(tag: String, message: String) = logger.v(tag, message)
    override fun w(tag: String, message: String) = logger.w(tag, message)
    override fun e(tag: String, message: String, throwable: Throwable?) {
        logger.e(tag, message, throwable)
    }
}
