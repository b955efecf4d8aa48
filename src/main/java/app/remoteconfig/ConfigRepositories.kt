package app.remoteconfig

import app.bridge4.AppHolder
import app.inject.EntryPoints
import app.live.tabs.AccountRepository
import com.normetra.lib.ralratia.RalraTia
import muser.MuserRepository

/**
 * Hands out the action-config repository (TagMapStore's): the application component's muser source,
 * which ProviderRegistry builds as a MuserRepository.
 */
object ConfigRepositories {
    @JvmStatic
    fun get(): MuserRepository {
        val application = (RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication()
        return (EntryPoints.get(application, AccountRepository::class.java) as AccountRepository).getMuserSource() as MuserRepository
    }
}
