package app.call.privatecall

import android.view.View
import app.util3.Logger2

/**
 * The per-second callback of the private call's top-up tips countdown (PrivateCallFragment): the
 * tips stay up while it counts; each tick while they show logs the seconds left.
 */
class TipsCountdownTick(private val fragment: PrivateCallFragment) : (Int) -> Unit {
    override fun invoke(secondsLeft: Int) {
        if (fragment.tipsLayout?.visibility == View.VISIBLE) {
            Logger2.d(PrivateCallFragment::class.java.simpleName, "tips countdown: $secondsLeft")
        }
    }
}
