package app.contact

import app.bridge4.AppHolder
import app.inject.EntryPoints
import app.live.tabs.AccountRepository
import com.normetra.lib.ralratia.RalraTia
import repository.RelationRepository

/**
 * Hands out the relation calls of the application component (the intimacy status of a contact,
 * close friends): its RelationRepository, as RoomServiceHolder hands out the private room's calls.
 */
object ContactRepository {
    @JvmField
    val lazyInstance: Lazy<RelationRepository> = lazy {
        val application = (RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication()
        (EntryPoints.get(application, AccountRepository::class.java) as AccountRepository).getRelationRepository()
    }

    @JvmStatic
    fun instance(): RelationRepository = lazyInstance.value
}
