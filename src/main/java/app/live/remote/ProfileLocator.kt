/*
 * Lazily resolves the remote source by calling remoteSource() on the RemoteSourceProvider entry
 * point and caches the result.
 */
package app.live.remote

import app.inject.EntryPoints

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia

object ProfileLocator {
    val remote by lazy {
        (EntryPoints.get(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.application, RemoteSourceProvider::class.java)
            as RemoteSourceProvider).remoteSource()
    }
}
