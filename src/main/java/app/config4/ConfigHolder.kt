/*
 * Lazily resolves the shared ConfigSource from the GiftResource entry point and caches it for
 * every later read.
 */
package app.config4

import app.inject.EntryPoints

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia
import config.ConfigSource

object ConfigHolder {
    @JvmStatic
    val config: ConfigSource by lazy {
        (EntryPoints.get(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.application, GiftResource::class.java)
            as GiftResource).sharedConfig
    }
}
