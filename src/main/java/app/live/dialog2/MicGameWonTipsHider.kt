/*
 * Hides a mic game won tips view only while it is playing, logging the index, then clears the
 * animation on its anim view; a view that is not playing is left unchanged.
 */
package app.live.dialog2

import android.view.View
import logging.LogAppender
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.live.view.MicGameWonTipsView

internal object MicGameWonTipsHider : (Int, MicGameWonTipsView) -> Unit {

    override fun invoke(index: Int, v: MicGameWonTipsView) {
        if (v.isPlaying()) {
            LogAppender.logValueWithTag("cAsniea inlmmknAytoi preot=a", StringBuilder(), index, Logger2, AppUtils.unscramble("RaianlmMrroydlrwecttoePoRorC"))
            v.visibility = View.GONE
            val imageView = v.animView
            // Detaching the listener first keeps cancel() from calling back into it.
            imageView.animation?.setAnimationListener(null)
            imageView.animation?.cancel()
            imageView.animation = null
        }
    }
}
