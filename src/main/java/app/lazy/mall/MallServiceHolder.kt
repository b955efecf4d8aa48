/*
 * Caches the use case returned by the QuabeMexSource entry point, which is looked up from the
 * located AppHolder's application on the first read of lazyInstance.
 */
package app.lazy.mall

import app.inject.EntryPoints
import app.lazy.kg.QuabeMexSource
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object MallServiceHolder {

    @JvmField
    val lazyInstance = lazy {
        val serviceHolder = RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder
        (EntryPoints.get(serviceHolder.getApplication(), QuabeMexSource::class.java) as QuabeMexSource).getQuabeMexUseCase()
    }
}
