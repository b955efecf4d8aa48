package app.live.remote

import androidx.compose.foundation.lazy.layout.iu

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia

object ProfileLocator {
    /**
     * The !! throws if no AppHolder service is registered yet.
     */
    val remote by lazy {
        (iu.eI(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.context, RemoteSourceProvider::class.java)
            as RemoteSourceProvider).remoteSource
    }
}
