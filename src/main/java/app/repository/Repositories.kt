package app.repository

import app.bridge4.AppHolder
import app.contact.ContactRepository
import app.inject.EntryPoints
import app.live.tabs.AccountRepository
import com.normetra.lib.ralratia.RalraTia
import repository.RelationRepository
import splash.SplashSource

/**
 * The application component's repositories under the names that their callers use
 * (CloseFriendsSyncer's close friends, SplashView's splash screens): each is the one that the
 * component hands out, as ContactRepository does for the relation calls.
 */
object Repositories {
    @JvmStatic
    fun relationRepository(): RelationRepository = ContactRepository.instance()

    @JvmField
    val splashRepository: Lazy<SplashSource> = lazy {
        val application = (RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication()
        (EntryPoints.get(application, AccountRepository::class.java) as AccountRepository).getSplashSource()
    }
}
