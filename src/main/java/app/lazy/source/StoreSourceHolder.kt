package app.lazy.source

import app.inject.EntryPoints
import app.lazy.bd.ProfileRepository
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object StoreSourceHolder {

    /**
     * Looks up ProfileRepository, not RemoteSourceRepository; the store source is cached after
     * the first success.
     */
    @JvmField
    val lazyInstance = lazy {
        (EntryPoints.get((RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication(),
            ProfileRepository::class.java) as ProfileRepository).getStoreSource()
    }
}
