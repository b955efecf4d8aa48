/*
 * Failure callback that logs a load event with the milliseconds since startTime and the exception
 * message after a fixed prefix. A non-NetException argument throws ClassCastException.
 */
package app.live.audit

import app.analytics2.EventTracker
import com.normetra.lib.frame.network.model.NetException
import app.util3.AppUtils

class LoadTimeLogger(private val startTime: Long): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as NetException
        EventTracker.logEvent(
            AppUtils.unscramble("load"), AppUtils.unscramble("cwallh_at"),
            (System.currentTimeMillis() - startTime).toString(), AppUtils.unscramble("fal:i") + p1.message
        )
    }

}
