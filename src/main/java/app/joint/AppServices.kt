/*
 * Resolves the event handler through the application's EntryPoints on first access; @JvmField
 * exposes the Lazy holder directly to Java.
 */
package app.joint

import app.inject.EntryPoints
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object AppServices {
    @JvmField
    val lazyService = lazy {
        (EntryPoints.get(RalraTia.ServiceLocator.getService(AppHolder::class.java).application, EventHandlerProvider::class.java) as EventHandlerProvider)
            .getEventHandler()
    }
}
