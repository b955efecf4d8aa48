package app.lazy.source

import androidx.compose.foundation.lazy.layout.iu
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object StoreSourceHolder {

    /**
     * Looks up ProfileSourceProvider, not RemoteSourceProvider; the store source is cached after
     * the first success.
     */
    @JvmField
    val lazyInstance = lazy {
        (iu.eI((RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication(),
            ProfileSourceProvider::class.java) as ProfileSourceProvider).getStoreSource()
    }
}
