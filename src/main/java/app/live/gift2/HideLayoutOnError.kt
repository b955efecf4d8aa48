/*
 * Error callback of the reward display countdown that hides the holder's pay layout and ignores
 * the throwable.
 */
package app.live.gift2

import app.storage.UiUtils

internal class HideLayoutOnError(private val holder: RechargeRewardHolder) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        val layout = holder.payLayout ?: return
        UiUtils.setVisibleIfTrue(layout, false)
    }
}
