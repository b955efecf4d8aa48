package app.call.source

import app.bridge4.AppHolder
import app.inject.EntryPoints
import com.normetra.lib.ralratia.RalraTia

/** Hands out the caller's gem balance source: the application component's CallInfoSource. */
object CallInfoSourceHolder {
    @JvmField
    val instance: Lazy<CallInfoSource> = lazy {
        val application = (RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication()
        (EntryPoints.get(application, DefaultSourceProvider::class.java) as DefaultSourceProvider).source()
    }
}
