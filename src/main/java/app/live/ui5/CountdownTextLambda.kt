/*
 * Countdown callback that rewrites the owner's countdownText with a fixed prefix and the seconds
 * formatted by UiUtils.
 */
package app.live.ui5

import app.storage.UiUtils
import app.util3.AppUtils

class CountdownTextLambda(
    @JvmField val owner: HourRankFragment
) : Function1<Int, Unit> {

    override fun invoke(seconds: Int) {
        owner.countdownText.text = AppUtils.unscramble(input = "Cd ou:notwn") + UiUtils.formatDuration(seconds)
    }
}
