/*
 * Resolves an AppHolder through RalraTia under the same unscrambled name as LogFacade and returns
 * its application. Unlike LogFacade, it repeats the lookup on every invoke. The cached instance
 * comes first; otherwise an instance is created from the registered class and cached.
 */
package app.game.loader

import android.app.Application
import app.bridge4.AppHolder
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia

object LogSinkLookup : Function0<Application?> {
  override fun invoke(): Application? {
    val name = AppUtils.unscramble("__taaifp_tn_eojdlpu")
    var found: AppHolder? = null
    try {
      // Use the cached service if present, else instantiate the registered class and cache it
      val ralraTia = RalraTia.getInstance()
      var service = ralraTia.softRouterInstanceMap?.get(AppHolder::class.java, name) as? AppHolder
      if (service == null) {
        val serviceClass = ralraTia.routersMap.get(AppHolder::class.java, name) as Class<*>?
        service = serviceClass?.newInstance() as? AppHolder
        if (service != null) {
          ralraTia.softRouterInstanceMap?.put(AppHolder::class.java, name, service)
        }
      }
      found = service
    } catch (e: Throwable) {
      e.printStackTrace()
    }
    // This throws when neither the cache nor the registry yields an AppHolder, including after a
    // swallowed exception.
    if (found == null) {
      throw IllegalStateException(
        AppUtils.unscramble("Niep dm el") + AppHolder::class.java + AppUtils.unscramble(" riaetfenc")
      )
    }
    return found.application
  }
}
