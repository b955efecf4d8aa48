package app.live.ui2

import android.view.View
import java.util.concurrent.CancellationException

/**
 * Completion handler - hide the animation view, stop playing.
 * - If error is CancellationException -> clearAnimation
 * - Else invoke finishAction callback
 */
internal class CancelAnimationHandler(
    private val view: LiveGiftOverlay
) : (Throwable?) -> Unit {

    override fun invoke(t: Throwable?) {
        view.playing = false
        view.giftAnimView.visibility = View.GONE

        // Cancellation only clears the animation; finishAction runs on normal completion or any
        // other error.
        if (t is CancellationException) {
            view.giftAnimView.clearAnimation()
        } else {
            view.finishAction()
        }
    }
}
