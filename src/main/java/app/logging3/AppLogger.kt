package app.logging3

import android.app.Application
import app.bridge4.AnalyticsLogger
import app.bridge4.AppHolder
import app.util3.AppUtils
import collections.MapAppender
import com.normetra.lib.ralratia.RalraTia
import trace.BridgeTrace

/**
 * Forwards every log call to the AnalyticsLogger registered with RalraTia, which is resolved on
 * first use.
 */
object AppLogger : AnalyticsLogger {

    /** The object itself, under the name that the JS bridge's handlers read it by. */
    @JvmField
    val shared: AppLogger = this

    // Looks up the service in the RalraTia cache, instantiating and caching its registered class on a miss
    private val delegate: Application by lazy {
        val name = AppUtils.unscramble("__taaifp_tn_eojdlpu")
        var holder: AppHolder? = null
        try {
            val ralraTia = RalraTia.getInstance()
            var service = ralraTia.softRouterInstanceMap?.get(AppHolder::class.java, name) as? AppHolder
            if (service == null) {
                val implClass = ralraTia.routersMap.get(AppHolder::class.java, name) as Class<*>?
                service = implClass?.newInstance() as? AppHolder
                if (service != null) {
                    ralraTia.softRouterInstanceMap?.put(AppHolder::class.java, name, service)
                }
            }
            holder = service
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // A failed lookup, whether thrown or just null, ends here as IllegalStateException, so the
        // first read of delegate throws rather than yielding null.
        if (holder == null) {
            throw IllegalStateException("Niep dm el${AppHolder::class.java} riaetfenc")
        }
        holder.application
    }

    /**
     * Same lookup as delegate. Kotlin's lazy keeps only a successful result, so after a throw the
     * next log call retries the lookup.
     */
    private val logger: AnalyticsLogger by lazy {
        val name = AppUtils.unscramble("__taaifp_tn_eojdlpu")
        var found: AnalyticsLogger? = null
        try {
            val ralraTia = RalraTia.getInstance()
            var service = ralraTia.softRouterInstanceMap?.get(AnalyticsLogger::class.java, name) as? AnalyticsLogger
            if (service == null) {
                val implClass = ralraTia.routersMap.get(AnalyticsLogger::class.java, name) as Class<*>?
                service = implClass?.newInstance() as? AnalyticsLogger
                if (service != null) {
                    ralraTia.softRouterInstanceMap?.put(AnalyticsLogger::class.java, name, service)
                }
            }
            found = service
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (found == null) {
            throw IllegalStateException("Niep dm el${AnalyticsLogger::class.java} riaetfenc")
        }
        found
    }

    /**
     * Each of these methods throws IllegalStateException while no AnalyticsLogger can be resolved.
     */
    override fun d(tag: String, message: String) {
        logger.d(tag, message)
    }

    override fun e(tag: String, message: String) {
        logger.e(tag, message)
    }

    override fun i(tag: String, message: String) {
        logger.i(tag, message)
    }

    override fun v(tag: String, message: String) {
        logger.v(tag, message)
    }

    override fun w(tag: String, message: String) {
        logger.w(tag, message)
    }

    override fun e(tag: String, message: String, throwable: Throwable) {
        logger.e(tag, message, throwable)
    }

    /**
     * The JS commands' call trace: logs the label, read through the decoder, and the call's
     * parameters at debug under the tag, through this logger as BridgeTrace does; the commands
     * hand the shared MapAppender helper on with it.
     */
    @JvmStatic
    fun logParams(label: String, params: Map<String, *>?, appender: MapAppender, tag: String) {
        BridgeTrace.logCall(label, params, this, tag)
    }
}
