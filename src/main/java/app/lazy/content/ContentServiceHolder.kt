/*
 * Resolves the ContentApi lazily from the application's ExtendedServiceProvider entry point.
 * getInstance only reads lazyInstance.value, so whichever is used first pays for the lookup and
 * later callers share the cached instance.
 */
package app.lazy.content

import app.inject.EntryPoints
import app.lazy.cs.ContentApi
import app.lazy.cs.ExtendedServiceProvider
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object ContentServiceHolder {
    @JvmField
    val lazyInstance: Lazy<ContentApi> = lazy {
        val application = (RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication()
        (EntryPoints.get(application, ExtendedServiceProvider::class.java) as ExtendedServiceProvider).provideApi()
    }

    @JvmStatic
    fun getInstance(): ContentApi {
        return lazyInstance.value
    }
}
