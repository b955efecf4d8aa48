/*
 * Writes one log line under a fixed tag, then flushes a newly built event with a fixed name
 * through Logs.Defaults, passing false and 3.
 */
package app.pay

import app.analytics2.EventBuilder
import app.log.Logs
import app.util3.AppUtils
import app.util3.Logger2

object PayErrorHandler : Function1<Void?, Unit> {
    /**
     * The argument, which can only be null, is logged and flushed.
     */
    override fun invoke(t: Void?) {
        if (t == null) {
            Logger2.log(
                AppUtils.unscramble("PsolytoRnrCarluteel"),
                AppUtils.unscramble("pa aclnllc eayc")
            )
            Logs.Defaults.flush(
                EventBuilder(AppUtils.unscramble("pa_aclnllc_eayc")), false, 3
            )
        }
    }
}
