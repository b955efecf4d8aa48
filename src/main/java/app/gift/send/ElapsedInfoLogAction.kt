package app.gift.send

import com.normetra.lib.frame.network.model.NetException
import app.monitor.Analytics
import app.util3.AppUtils

/**
 * Uses the same tag as ElapsedLogAction, but the key carries result.message.
 */
class ElapsedInfoLogAction(
    private val startTime: Long
) : (NetException) -> Unit {
    override fun invoke(result: NetException) {
        val tag = AppUtils.unscramble("koi_cfkcfmi_")
        val elapsed = System.currentTimeMillis() - startTime
        val key = AppUtils.unscramble("fal:i") + result.message
        Analytics.reportPlayback(elapsed, tag, key)
    }
}
