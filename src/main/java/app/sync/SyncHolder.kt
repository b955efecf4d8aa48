/*
 * Lazily resolves the SyncRepository from the SyncProvider entry point; @JvmStatic lets Java call
 * SyncHolder.getSync() without INSTANCE.
 */
package app.sync

import app.inject.EntryPoints

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia
import sync.SyncRepository

object SyncHolder {
    @JvmStatic
    val sync: SyncRepository by lazy {
        (EntryPoints.get(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.application, SyncProvider::class.java)
            as SyncProvider).sync
    }
}
