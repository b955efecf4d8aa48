package app.joint

import androidx.compose.foundation.lazy.layout.iu
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object AppServices {
    /**
     * Built once, on first access; the default lazy mode synchronizes concurrent first reads.
     */
    @JvmField
    val lazyService = lazy {
        (iu.eI(RalraTia.ServiceLocator.getService(AppHolder::class.java).application, EventHandlerProvider::class.java) as EventHandlerProvider)
            .getEventHandler()
    }
}
