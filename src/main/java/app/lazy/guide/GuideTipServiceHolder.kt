package app.lazy.guide

import app.bridge4.AppHolder
import app.inject.EntryPoints
import app.lazy.jv.GuideTipRepository
import com.normetra.lib.ralratia.RalraTia

object GuideTipServiceHolder {
    /**
     * Exposed as a static field; reading instance.value runs the lookup on first use.
     */
    @JvmField
    val instance: Lazy<GuideTipRepository> = lazy {
        val appHolder = RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder
        (EntryPoints.get(appHolder.getApplication(), GuideTipProvider::class.java) as GuideTipProvider).getGuideTipRepository()
    }
}
