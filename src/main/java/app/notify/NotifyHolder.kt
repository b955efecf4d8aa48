package app.notify

import androidx.compose.foundation.lazy.layout.iu

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia

object NotifyHolder {
    /**
     * Throws on first access when no AppHolder service is registered.
     */
    val notify by lazy {
        (iu.eI(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.context, NotifyProvider::class.java)
            as NotifyProvider).notifier
    }
}
