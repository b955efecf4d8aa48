/*
 * Lazily resolves the follow-data service through the same AfterCallActionFollowData2 entry point
 * that the after-call holder uses, and caches it after first access.
 */
package app.lazy.followdata

import app.inject.EntryPoints
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object FollowDataServiceHolder {

    @JvmField
    val lazyInstance = lazy {
        (EntryPoints.get((RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication(),
            AfterCallActionFollowData2::class.java) as AfterCallActionFollowData2).followDataService()
    }
}
