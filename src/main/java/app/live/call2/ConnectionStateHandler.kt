package app.live.call2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import util.AppLog
import util.StringDecoder

internal class ConnectionStateHandler(private val call: CallSession) : (Boolean, Set<Int>) -> Unit {
    override fun invoke(connected: Boolean, data: Set<Int>) {
        AppLog.log(
            StringDecoder.decode("PtgegCorFGnolarGtiealiieunnrsevserm"),
            StringDecoder.decode("Ceti aiseQiooeDooiSun=uaDsselsniscCQoDesillel ogtsiotmgsonh") + connected +
                StringDecoder.decode(",ed dta=IrlyeaS") + data
        )
        // Only a disconnect starts a state sync with the received set; a connect is just logged.
        if (!connected) {
            this.call.lifecycleOwner.lifecycleScope.launch(rYo.O5_2.bD, block = StateSyncTask(this.call, data))
        }
    }
}
