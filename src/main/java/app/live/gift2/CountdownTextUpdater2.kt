/*
 * Formats each countdown tick for the recharge reward timer and writes it into the holder's timer
 * view. It also publishes the raw remaining seconds to OfflineResourceUtils.retryCount and
 * MeldeLorManager.countdownFlow, which RechargeRewardHolder and PayLauncher read to tell whether
 * the countdown is still running.
 */
package app.live.gift2

import app.events.CommonUtils
import app.offline.support.OfflineResourceUtils
import app.util3.AppUtils

internal class CountdownTextUpdater2(private val holder: RechargeRewardHolder) : Function1<Int, Unit> {
    override fun invoke(seconds: Int) {
        val textView = holder.timerText
        if (textView != null) {
            val minutes = seconds / 60
            val timeStr = if (minutes < 60) {
                val secs = seconds % 60
                AppUtils.unscramble("0:0") + CommonUtils.padTwoDigits(minutes) + AppUtils.unscramble(":") + CommonUtils.padTwoDigits(secs)
            } else {
                // For an hour or more, e.g. 3725 s: minutes 62, hours 1, mins 2, secs 3725 - 3600
                // - 120 = 5.
                val hours = minutes / 60
                val mins = minutes % 60
                val secs = seconds - hours * 3600 - mins * 60
                CommonUtils.padTwoDigits(hours) + AppUtils.unscramble(":") + CommonUtils.padTwoDigits(mins) + AppUtils.unscramble(":") + CommonUtils.padTwoDigits(secs)
            }
            textView.text = timeStr
        }
        // These values are stored even when no timer view is bound, so readers see the count
        // without the UI.
        OfflineResourceUtils.retryCount = seconds
        meldelor.MeldeLorManager.countdownFlow.value = seconds
    }
}
