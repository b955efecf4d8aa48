/*
 * Failure callback that reports the time elapsed since startTime to Analytics, under one of two
 * event names chosen by isLock. The message is a fixed prefix followed by the NetException
 * message.
 */
package app.gift.send

import app.monitor.Analytics
import com.normetra.lib.frame.network.model.NetException
import app.util3.AppUtils

class OperationResultLogger(
    val isLock: Boolean,
    val startTime: Long
) : Function1<Any?, Unit> {

    override fun invoke(error: Any?) {
        // A null or non-NetException argument throws here, before anything is reported.
        val result = error as NetException
        val eventName = if (isLock) AppUtils.unscramble("camnoar_e") else AppUtils.unscramble("caaore_fmf")
        val durationMs = System.currentTimeMillis() - startTime
        val message = AppUtils.unscramble("fal:i") + result.message

        Analytics.reportPlayback(durationMs, eventName, message)
    }
}
