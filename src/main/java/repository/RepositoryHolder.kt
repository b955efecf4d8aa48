package repository

import app.bridge4.AppHolder
import app.inject.EntryPoints
import app.live.service.ServiceFactory
import app.live.tabs.AccountRepository
import app.muser.ActionStreamService
import app.network4.ServiceScope
import chatservice.ChatRepository
import com.normetra.lib.ralratia.RalraTia

/**
 * Hands out the application component's chat repository, whose service streams the resource list
 * (read as a [ResourceRepository] by AppResourceUtils), as ContactRepository hands out its
 * relation calls.
 */
object RepositoryHolder {
    @JvmField
    val repository: Lazy<ChatRepository> = lazy {
        val application = (RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication()
        (EntryPoints.get(application, AccountRepository::class.java) as AccountRepository).getChatRepository()
    }

    private val userRepository by lazy {
        UserRepository(ServiceFactory.createService<ActionStreamService>(ActionStreamService.ActionServiceFactory.instance, ServiceScope.Biz))
    }

    /** The one [UserRepository], over the muser RPC service built as the application's component builds it. */
    @JvmStatic
    fun getInstance(): UserRepository = userRepository
}
