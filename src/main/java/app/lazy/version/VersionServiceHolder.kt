/*
 * Caches the version service, resolved on first read from the VersionContext entry point of the
 * located AppHolder's application.
 */
package app.lazy.version

import app.inject.EntryPoints
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object VersionServiceHolder {

    @JvmField
    val lazyInstance = lazy {
        (EntryPoints.get((RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication(), VersionContext::class.java) as VersionContext).versionService()
    }
}
