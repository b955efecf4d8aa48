package app.lazy.room

import app.bridge4.AppHolder
import app.inject.EntryPoints
import app.lazy.c0.PrivateRoomApi
import app.live.tabs.AccountRepository
import com.normetra.lib.ralratia.RalraTia

/** Hands out the private room's remote calls: the application component's PrivateRoomApi. */
object RoomServiceHolder {
    @JvmField
    val lazyInstance: Lazy<PrivateRoomApi> = lazy {
        val application = (RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication()
        (EntryPoints.get(application, AccountRepository::class.java) as AccountRepository).getPrivateRoomApi()
    }

    @JvmStatic
    fun getInstance(): PrivateRoomApi = lazyInstance.value
}
