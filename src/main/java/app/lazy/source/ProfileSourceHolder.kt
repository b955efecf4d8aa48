/*
 * Lazily yields the profile source from the RemoteSourceRepository entry point of the located
 * application. Kotlin's default synchronized lazy means concurrent first reads still run the
 * lookup only once.
 */
package app.lazy.source

import app.inject.EntryPoints
import app.lazy.bd.RemoteSourceRepository
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object ProfileSourceHolder {

    @JvmField
    val lazyInstance = lazy {
        val appHolder = RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder
        // Fails with a cast error unless the returned object implements RemoteSourceRepository.
        val remoteSourceService = EntryPoints.get(appHolder.getApplication(),
            RemoteSourceRepository::class.java) as RemoteSourceRepository
        remoteSourceService.getProfileSource()
    }
}
