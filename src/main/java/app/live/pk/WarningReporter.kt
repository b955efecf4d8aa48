/*
 * Logs a network failure and sends it to Analytics2 as a status event with code 1, tagged with the
 * panel's seat number text.
 */
package app.live.pk

import app.util3.AppUtils
import app.util3.Logger2
import app.monitor.Analytics2
import com.normetra.lib.frame.network.model.NetException

internal class WarningReporter(private val panel: RoomPanel) : (NetException) -> Unit {
    public override fun invoke(result: NetException) {
        Logger2.e(AppUtils.unscramble("RKolonomnrCortBtePl"), AppUtils.unscramble("atnrpEc  oeorcKrP") + result.code + " " + result.message)
        // This matches ErrorReporter except for the leading status argument, which is 1 here and 0
        // there.
        Analytics2.sendStatus(1, AppUtils.unscramble("agina"), 0, panel.viewModel.getSeatNumberText(), "coe=d${result.code},ae=emsgs${result.message}")
    }
}
