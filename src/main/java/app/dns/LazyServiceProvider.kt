/*
 * When invoked, looks up an AppHolder in RalraTia's soft instance map by class and key. If none is
 * found, it creates the class registered in the routers map by reflection and caches it there. Any
 * throwable is printed and yields null, which becomes an IllegalStateException.
 */
package app.dns

import app.bridge4.AppHolder
import app.text.MessageBuilder
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia

val LazyServiceProvider = {
  try {
    // 从 RalraTia 获取 Application
    val serviceClass = AppHolder::class.java
    val key = AppUtils.unscramble("__taaifp_tn_eojdlpu")
    val ralraTia = RalraTia.getInstance()
    var service = ralraTia.getSoftRouterInstanceMap()?.get(serviceClass, key) as? AppHolder
    if (service == null) {
      // newInstance needs an accessible no-argument constructor.
      service = (ralraTia.getRoutersMap().get(serviceClass, key) as Class<*>?)?.newInstance() as? AppHolder
      if (service != null) {
        ralraTia.getSoftRouterInstanceMap()?.put(serviceClass, key, service)
      }
    }
    service
  }catch (e: Throwable) {
    e.printStackTrace()
    null
  }.let { instance ->

    (instance
      ?: throw IllegalStateException(MessageBuilder.wrapClassName("Niep dm el", StringBuilder(), AppHolder::class.java, " riaetfenc").toString())
    ).application
  }
}
