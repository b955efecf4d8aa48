/*
 * Success callback that reports the time elapsed since startTime to Analytics, under one of two
 * event names chosen by isMuteMode. It then posts StateResult 77828 on the EventBus carrying the
 * opposite of isMuteMode.
 */
package app.gift.send

import app.events5.EventBus
import app.live.model4.QuataTixState
import app.monitor.Analytics
import app.userdata.StateResult
import app.util3.AppUtils

class MuteResultLogger(
    val isMuteMode: Boolean,
    val startTime: Long
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        val liveState = result as QuataTixState?
        val eventName = if (isMuteMode) AppUtils.unscramble("omne_cpi") else AppUtils.unscramble("c_ocilems")
        val durationMs = System.currentTimeMillis() - startTime
        val message = AppUtils.unscramble("ssesccu")

        Analytics.reportPlayback(durationMs, eventName, message)

        EventBus.postRequest(
            StateResult(77828, !isMuteMode)
        )
    }
}
