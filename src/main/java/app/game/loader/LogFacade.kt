/*
 * Forwards every AnalyticsLogger call to a logger resolved through RalraTia. The logger is looked
 * up once on first use, and that lookup prefers a cached instance over creating one from the
 * registered class. Initializing the object also loads LogSinkLookup.
 */
package app.game.loader

import app.bridge4.AnalyticsLogger
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia

object LogFacade : AnalyticsLogger {
    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: LogFacade = this

  /**
   * With Kotlin's default synchronized lazy, the lookup runs at most once while it succeeds. If it
   * throws, the IllegalStateException reaches the caller and the next access retries. Any
   * Throwable raised during the lookup is printed and treated as not found.
   */
  private val lazyLogger: Lazy<AnalyticsLogger> =
    lazy {
      val name = AppUtils.unscramble("__taaifp_tn_eojdlpu")
      var found: AnalyticsLogger? = null
      try {
        // Use the cached service if present, else instantiate the registered class and cache it
        val ralraTia = RalraTia.getInstance()
        var service = ralraTia.softRouterInstanceMap?.get(AnalyticsLogger::class.java, name) as? AnalyticsLogger
        if (service == null) {
          val serviceClass = ralraTia.routersMap.get(AnalyticsLogger::class.java, name) as Class<*>?
          service = serviceClass?.newInstance() as? AnalyticsLogger
          if (service != null) {
            ralraTia.softRouterInstanceMap?.put(AnalyticsLogger::class.java, name, service)
          }
        }
        found = service
      } catch (e: Throwable) {
        e.printStackTrace()
      }
      if (found == null) {
        throw IllegalStateException(
          AppUtils.unscramble("Niep dm el") + AnalyticsLogger::class.java + AppUtils.unscramble(" riaetfenc")
        )
      }
      found
    }

  private val logger: AnalyticsLogger
    /**
     * Each forwarded call reads the lazy value, so the first log call pays for the lookup and can
     * throw.
     */
    inline get() = lazyLogger.value

  init {
    // Naming the object forces its class to initialize; it does not call invoke.
    LogSinkLookup
  }

  override fun d(tag: String, msg: String) = logger.d(tag, msg)

  override fun e(tag: String, msg: String) = logger.e(tag, msg)

  override fun i(tag: String, msg: String) = logger.i(tag, msg)

  override fun v(tag: String, msg: String) = logger.v(tag, msg)

  override fun w(tag: String, msg: String) = logger.w(tag, msg)

  override fun e(tag: String, msg: String, tr: Throwable) = logger.e(tag, msg, tr)
}
