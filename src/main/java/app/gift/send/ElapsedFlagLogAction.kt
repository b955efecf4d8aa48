/*
 * Callback for a QuataTixState result that reports the milliseconds since startTime to Analytics
 * with a fixed key. The flag picks this class's own pair of tags.
 */
package app.gift.send

import app.live.model4.QuataTixState
import app.monitor.Analytics
import app.util3.AppUtils

class ElapsedFlagLogAction(
    private val flag: Boolean,
    private val startTime: Long
) : (QuataTixState) -> Unit {
    override fun invoke(result: QuataTixState) {
        val tag = if (flag) AppUtils.unscramble("bimcn_a") else AppUtils.unscramble("re_maenvciobm_")
        val elapsed = System.currentTimeMillis() - startTime
        val key = AppUtils.unscramble("ssesccu")
        Analytics.reportPlayback(elapsed, tag, key)
    }
}
