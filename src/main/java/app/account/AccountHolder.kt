/*
 * Lazily resolves the GroupRemoteSource through the RemoteProvider entry point of the AppHolder
 * application.
 */
package app.account

import app.inject.EntryPoints

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia

object AccountHolder {
    /**
     * The first read throws if no AppHolder service is registered yet.
     */
    @JvmStatic
    val account: GroupRemoteSource by lazy {
        (EntryPoints.get(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.application, RemoteProvider::class.java)
            as RemoteProvider).remoteSource
    }
}
