package app.lazy.content

import androidx.compose.foundation.lazy.layout.iu
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object ContentServiceHolder {
    @JvmField
    val lazyInstance: Lazy<ContentApi> = lazy {
        val application = (RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication()
        (iu.eI(application, ServiceProvider::class.java) as ServiceProvider).provideApi()
    }

    /**
     * Static accessor for Java callers; the first call runs the lookup and throws if either cast
     * fails.
     */
    @JvmStatic
    fun getInstance(): ContentApi {
        return lazyInstance.value
    }
}
