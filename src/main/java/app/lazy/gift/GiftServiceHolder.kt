package app.lazy.gift

import androidx.compose.foundation.lazy.layout.iu
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object GiftServiceHolder {
    /**
     * Declared before lazyInstance, which is harmless: the object sets its fields before any call
     * can run.
     */
    @JvmStatic
    fun getInstance(): RpcApi {
        return lazyInstance.value
    }

    @JvmField
    val lazyInstance: Lazy<RpcApi> = lazy {
        val appHolder = RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder
        val giftResource = iu.eI(appHolder.getApplication(), GiftResource::class.java) as GiftResource
        giftResource.rpcApi()
    }
}
