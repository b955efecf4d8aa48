package app.lazy.source

import androidx.compose.foundation.lazy.layout.iu
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object ProfileSourceHolder {

    @JvmField
    val lazyInstance = lazy {
        val appHolder = RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder
        // Fails with a cast error unless the returned object implements RemoteSourceProvider.
        val remoteSourceService = iu.eI(appHolder.getApplication(),
            RemoteSourceProvider::class.java) as RemoteSourceProvider
        remoteSourceService.getProfileSource()
    }
}
