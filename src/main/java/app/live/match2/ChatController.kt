package app.live.match2

import android.animation.ValueAnimator
import com.normetra.app.live.live.view.SuperLuckyWinAnimView

/**
 * The super lucky win panel's number pop (1.6 down to 1.0): each frame scales the panel's number
 * by the animated value. kind 3 is the primary panel's animator, any other kind the secondary's.
 */
class ChatController(
    private val view: SuperLuckyWinAnimView,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        val numberText = if (kind == 3) view.primaryViews.numberText else view.secondaryViews.numberText
        numberText.scaleX = scale
        numberText.scaleY = scale
    }
}

/** The secondary panel's listener: the same update under the name its caller uses. */
typealias ChatListener = ChatController
