package app.lazy.followdata

import androidx.compose.foundation.lazy.layout.iu
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object FollowDataServiceHolder {

    /**
     * Same module lookup as the after-call holder, but returns followDataService; resolved once,
     * on first access.
     */
    @JvmField
    val lazyInstance = lazy {
        (iu.eI((RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication(),
            AfterCallActionFollowData2::class.java) as AfterCallActionFollowData2).followDataService()
    }
}
