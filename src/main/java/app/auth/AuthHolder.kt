package app.auth

import androidx.compose.foundation.lazy.layout.iu

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia

object AuthHolder {
    /**
     * Resolved on first use, so calling early throws instead of waiting.
     */
    val auth by lazy {
        (iu.eI(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.context, ServiceProvider::class.java)
            as ServiceProvider).service
    }
}
