package app.config4

import androidx.compose.foundation.lazy.layout.iu

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia

object ConfigHolder {
    /**
     * A throwing initializer is not cached, so the next access retries.
     */
    @JvmStatic
    val config: BaseMessage by lazy {
        (iu.eI(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.context, GiftResource::class.java)
            as GiftResource).sharedConfig
    }
}
