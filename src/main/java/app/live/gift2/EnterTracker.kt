/*
 * When invoked, records the current time on the presenter, reports a sync event with the room name
 * and mode, then fetches the wallet balance off the main thread, caches it and posts it to the
 * view model; the Boolean argument is not read.
 */
package app.live.gift2

import androidx.lifecycle.lifecycleScope
import app.events4.EventReporter
import app.util3.AppUtils
import app.util3.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.System

class EnterTracker(private val presenter: LiveRoomActionBar) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        presenter.pollInterval=System.currentTimeMillis()
        EventReporter.reportSyncEvent(
            AppUtils.unscramble("ienitv"),
            presenter.viewModel.roomName,
            presenter.viewModel.roomModeValue.toString(),
            AppUtils.unscramble("")
        )
        // The block runs on Dispatchers.IO, so the balance must reach LiveData through postValue
        // rather than a direct value assignment.
        presenter.lifecycleOwner.lifecycleScope.launch (Dispatchers.IO) {
           try {
               val balance = presenter.viewModel.fetchGlobalWallet()?.balance
               balance?.let { ret ->
                   Logger2.d(EnterTracker::class.java.simpleName, "getWalletInfo result:" + ret)
                   StorageManager.put(SpConstants.Wallet, ret)
                   presenter.viewModel.balanceChange.postValue(ret)
               }
           }catch (e:Exception){
               Logger2.e(EnterTracker::class.java.simpleName,"${e.message}")
           }

        }
    }
}
