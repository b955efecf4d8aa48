/*
 * Supplies a single RpcApi from the GiftResource entry point, built on the first getInstance call
 * or lazyInstance read. If the lookup throws, the lazy stays empty and the next access tries
 * again.
 */
package app.lazy.gift

import app.inject.EntryPoints
import app.lazy.hw.RpcApi
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object GiftServiceHolder {
    @JvmStatic
    fun getInstance(): RpcApi {
        return lazyInstance.value
    }

    @JvmField
    val lazyInstance: Lazy<RpcApi> = lazy {
        val appHolder = RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder
        val giftResource = EntryPoints.get(appHolder.getApplication(), GiftResource::class.java) as GiftResource
        giftResource.rpcApi()
    }
}
