package app.live.call2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.AppLog
import util.StringDecoder

internal class ConnectionStateHandler(private val call: LiveCallViewHolder) : (Boolean, Set<Int>) -> Unit {
    override fun invoke(connected: Boolean, data: Set<Int>) {
        AppLog.log(
            StringDecoder.decode("PtgegCorFGnolarGtiealiieunnrsevserm"),
            StringDecoder.decode("Ceti aiseQiooeDooiSun=uaDsselsniscCQoDesillel ogtsiotmgsonh") + connected +
                StringDecoder.decode(",ed dta=IrlyeaS") + data
        )
        // Only a disconnect starts a state sync with the received set (CallStatusReporter reports
        // its ids as text); a connect is just logged.
        if (!connected) {
            this.call.lifecycleOwner.lifecycleScope.launch(
                Dispatchers.IO,
                block = CallStatusReporter(this.call, data.mapTo(HashSet()) { it.toString() }, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
