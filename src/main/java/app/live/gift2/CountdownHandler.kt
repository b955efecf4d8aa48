/*
 * Receives each countdown tick, stores it on the presenter, shows it as seconds in the countdown
 * view, and starts the share action in the lifecycle scope once the tick reaches zero.
 */
package app.live.gift2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class CountdownHandler(private val owner: GameWinSharePresenter) : (Any?) -> Unit {
    override fun invoke(countdownTime: Any?)
    {
        val time = (countdownTime as Number).toInt()
        owner.countdownSeconds = time
        owner.countdownView?.text = "${time}s"
        if (time == 0) {
            owner.lifecycleOwner.lifecycleScope.launch {
                owner.onShareButtonClick()
            }
        }
    }
}
