package app.lazy.mall

import androidx.compose.foundation.lazy.layout.iu
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object MallServiceHolder {

    /**
     * Exposed as a static field; reading lazyInstance.value runs the lookup on first use.
     */
    @JvmField
    val lazyInstance = lazy {
        val serviceHolder = RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder
        (iu.eI(serviceHolder.getApplication(), QuabeMexProvider::class.java)as QuabeMexProvider).getQuabeMexUseCase()
    }
}
