package app.gift.send

import com.normetra.lib.frame.network.model.NetException
import app.monitor.Analytics
import app.util3.AppUtils

/**
 * The flag selects the tag. The key appends result.message to a fixed prefix.
 */
class ElapsedFlagInfoLogAction(
    private val flag: Boolean,
    private val startTime: Long
) : (NetException) -> Unit {
    override fun invoke(result: NetException) {
        val tag = if (flag) AppUtils.unscramble("omne_cpi") else AppUtils.unscramble("c_ocilems")
        val elapsed = System.currentTimeMillis() - startTime
        val key = AppUtils.unscramble("fal:i") + result.message
        Analytics.reportPlayback(elapsed, tag, key)
    }
}
