package app.wallet

import androidx.compose.foundation.lazy.layout.iu

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia

object WalletHolder {
    /**
     * The !! throws if AppHolder is missing; that failure is not cached.
     */
    val wallet by lazy {
        (iu.eI(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.context, WalletProvider::class.java)
            as WalletProvider).wallet
    }
}
