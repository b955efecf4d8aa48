package app.lazy.sp

import app.bridge4.AppHolder
import app.inject.EntryPoints
import app.live.tabs.AccountRepository
import com.normetra.lib.ralratia.RalraTia
import sp.SpService

/** Hands out the guide calls: the application component's guide source (guide.GuideRepository). */
object SpServiceHolder {
    @JvmField
    val lazyService: Lazy<SpService> = lazy {
        val application = (RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication()
        (EntryPoints.get(application, AccountRepository::class.java) as AccountRepository).getGuideSource() as SpService
    }
}
