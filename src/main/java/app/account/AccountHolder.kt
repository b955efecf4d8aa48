package app.account

import androidx.compose.foundation.lazy.layout.iu

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia

object AccountHolder {
    /**
     * The !! throws when AppHolder is unregistered; access retries afterwards.
     */
    @JvmStatic
    val account: GroupRemoteSource by lazy {
        (iu.eI(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.context, RemoteProvider::class.java)
            as RemoteProvider).remoteSource
    }
}
