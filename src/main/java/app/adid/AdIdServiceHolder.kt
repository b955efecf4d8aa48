/*
 * Resolves a ChatPanel registered under a fixed name through the RalraTia registries and lazily
 * exposes its appContext, which the ad id code passes wherever a Context is needed. Lookup errors
 * are printed, then surface as an IllegalStateException.
 */
package app.adid

import com.normetra.lib.ralratia.RalraTia
import panel.ChatPanel
import util.unscramble

internal object AdIdServiceHolder {
    // Looks the service up by name, creating and caching it on first use
    @JvmField
    val lazyInstance = lazy {
        val name = unscramble("__taaifp_tn_eojdlpu")
        var service: ChatPanel? = null
        try {
            val ralraTia = RalraTia.getInstance()
            var found = ralraTia.softRouterInstanceMap?.get(ChatPanel::class.java, name) as? ChatPanel
            if (found == null) {
                val serviceClass = ralraTia.routersMap.get(ChatPanel::class.java, name) as Class<*>?
                found = serviceClass?.newInstance() as? ChatPanel
                if (found != null) {
                    ralraTia.softRouterInstanceMap?.put(ChatPanel::class.java, name, found)
                }
            }
            service = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Null both when lookup threw and when nothing was registered; because the initializer
        // throws, the lazy stays uninitialized and the next value access tries again.
        if (service == null) {
            throw IllegalStateException("Niep dm el" + ChatPanel::class.java + " riaetfenc")
        }
        service.appContext
    }
}
