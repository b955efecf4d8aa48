/*
 * Ring timeout callback: while the holder is neither released nor paid, it sets the shared enabled
 * flag and reloads rewards with argument 1.
 */
package app.live.gift2

import app.offline.support.OfflineResourceUtils

internal class RingTimeoutHandler(private val holder: RechargeRewardHolder) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        if (!holder.released && !holder.payFinished) {
            OfflineResourceUtils.enabled = true
            holder.viewModel24!!.loadRewards(1)
        }
    }
}
