package service

import app.bridge4.AppHolder
import app.inject.EntryPoints
import app.live.tabs.AccountRepository
import com.normetra.lib.ralratia.RalraTia
import syncservice.SyncServiceRepository

/**
 * Hands out the follow list's remote calls (FollowListLoadTask): the application component's sync
 * source, made on first use.
 */
object FollowServiceHolder : Lazy<SyncServiceRepository> by lazy({
    val application = (RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication()
    (EntryPoints.get(application, AccountRepository::class.java) as AccountRepository).getSyncSource() as SyncServiceRepository
})
