/*
 * Callback for a QuataTixState result that reports the milliseconds since startTime to Analytics
 * under one fixed tag and key. ElapsedInfoLogAction uses the same tag.
 */
package app.gift.send

import app.live.model4.QuataTixState
import app.monitor.Analytics
import app.util3.AppUtils

class ElapsedLogAction(
    private val startTime: Long
) : (QuataTixState) -> Unit {
    override fun invoke(result: QuataTixState) {
        val tag = AppUtils.unscramble("koi_cfkcfmi_")
        val elapsed = System.currentTimeMillis() - startTime
        val key = AppUtils.unscramble("ssesccu")
        Analytics.reportPlayback(elapsed, tag, key)
    }
}
