package app.gift.send

import com.normetra.lib.frame.network.model.NetException
import app.monitor.Analytics
import app.util3.AppUtils

/**
 * Reports elapsed time. The key is a fixed prefix followed by result.message.
 */
class ElapsedLogWithInfoAction(
    private val startTime: Long
) : (NetException) -> Unit {
    override fun invoke(result: NetException) {
        val tag = AppUtils.unscramble("l_acieemv")
        val elapsed = System.currentTimeMillis() - startTime
        val key = AppUtils.unscramble("fal:i") + result.message
        Analytics.reportPlayback(elapsed, tag, key)
    }
}
