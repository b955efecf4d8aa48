/*
 * Logs each NetException's message after a fixed prefix under a fixed tag. A null message appears
 * as the text null.
 */
package app.pay

import com.normetra.lib.frame.network.model.NetException
import app.util3.AppUtils
import app.util3.Logger2

object PayLogHandler : Function1<NetException, Unit> {
    override fun invoke(event: NetException) {
        Logger2.log(
            AppUtils.unscramble("PsolytoRnrCarluteel"),
            AppUtils.unscramble("pa  rccrylrnl eea cloa") + event.message
        )
    }
}
