package app.sync

import androidx.compose.foundation.lazy.layout.iu

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia

object SyncHolder {
    /**
     * Only the first successful lookup is kept; later accesses reuse it.
     */
    @JvmStatic
    val sync: SyncService by lazy {
        (iu.eI(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.context, SyncProvider::class.java)
            as SyncProvider).sync
    }
}
