package app.live.settle2

import android.view.View
import app.util3.AppUtils

/**
 * The settle screen's confirm button: the close action that the countdown runs when it ends
 * (AnimationUpdateHandler, kind 0), taken at once.
 */
class CloseClickListener(val fragment: SettleFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.countdownAnimator?.cancel()
        fragment.handleCloseAction(AppUtils.unscramble("abtkcu_ao"))
    }
}
