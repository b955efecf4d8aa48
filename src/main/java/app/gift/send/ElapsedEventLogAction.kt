/*
 * Callback for a QuataTixState result that reports the time since startTime to Analytics under a
 * fixed tag and key, then posts StateResult(77826, eventValue) on EventBus.
 */
package app.gift.send

import app.events5.EventBus
import app.live.model4.QuataTixState
import app.monitor.Analytics
import app.userdata.StateResult
import app.util3.AppUtils

class ElapsedEventLogAction(
    private val startTime: Long,
    private val eventValue: Boolean
) : (QuataTixState) -> Unit {
    override fun invoke(result: QuataTixState) {
        val tag = AppUtils.unscramble("l_acieemv")
        // Wall-clock milliseconds: startTime 1000 and now 1450 give 450.
        val elapsed = System.currentTimeMillis() - startTime
        val key = AppUtils.unscramble("ssesccu")
        Analytics.reportPlayback(elapsed, tag, key)
        EventBus.postRequest(StateResult(77826, eventValue))
    }
}
