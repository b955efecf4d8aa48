/*
 * Caches the base service, which is resolved on first read from the BaseProvider entry point of
 * the application held by the located AppHolder.
 */
package app.lazy.base

import app.inject.EntryPoints
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object BaseServiceHolder {

    @JvmField
    val lazyInstance = lazy {
        val context = EntryPoints.get(
            (RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder).getApplication(),
            BaseProvider::class.java
        ) as BaseProvider
        context.baseService()
    }

}
