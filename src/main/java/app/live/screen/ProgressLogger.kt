/*
 * Logs a failed upload-status request, joining the error code, message and the exception itself
 * with dashes; initData registers it as the error observer.
 */
package app.live.screen

import com.normetra.lib.frame.network.model.NetException
import app.util3.AppUtils
import app.util3.Logger2

object ProgressLogger : (NetException) -> Unit {
    override fun invoke(result: NetException) {
        Logger2.e(
            AppUtils.unscramble("VRdagicladrFtUmerondoeope"),
            AppUtils.unscramble("gdlt eauidepsoVtatUSo") + result.code + "-" + result.message + "-" + result
        )
    }
}
