/*
 * Logs a NetException with a fixed prefix followed by its code, message and the exception itself,
 * separated by dashes.
 */
package app.live.screen

import com.normetra.lib.frame.network.model.NetException
import app.util3.AppUtils
import app.util3.Logger2

object StatusLogger : (NetException) -> Unit {
    override fun invoke(result: NetException) {
        Logger2.e(
            AppUtils.unscramble("VRdagicladrFtUmerondoeope"),
            AppUtils.unscramble("rtoaoedVlrodpeip U") + result.code + "-" + result.message + "-" + result
        )
    }
}
