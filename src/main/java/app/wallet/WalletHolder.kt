/*
 * Holds a bare Lazy over the WalletProvider entry point's wallet; nothing resolves until a caller
 * reads value.
 */
package app.wallet

import app.inject.EntryPoints

import app.bridge4.AppHolder

import com.normetra.lib.ralratia.RalraTia

object WalletHolder {
    @JvmField
    val lazyWallet = lazy {
        (EntryPoints.get(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.application, WalletProvider::class.java)
            as WalletProvider).wallet
    }
}
