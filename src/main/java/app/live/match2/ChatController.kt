package app.live.match2

import android.animation.ValueAnimator
import com.normetra.app.live.lib_commons.widget.ScrollNumberTextView
import com.normetra.app.live.live.view.SuperLuckyWinAnimView

/**
 * A number animator's frame update. On a ScrollNumberTextView the animated value is the digit
 * strip's scroll offset. On the super lucky win panel it is the number pop (1.6 down to 1.0): each
 * frame scales the panel's number by it; kind 3 is the primary panel's animator, any other kind the
 * secondary's.
 */
class ChatController(
    private val target: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (target is ScrollNumberTextView) {
            target.scrollOffset = animation.animatedValue as Int
            target.invalidate()
            return
        }
        val view = target as SuperLuckyWinAnimView
        val scale = animation.animatedValue as Float
        val numberText = if (kind == 3) view.primaryViews.numberText else view.secondaryViews.numberText
        numberText.scaleX = scale
        numberText.scaleY = scale
    }
}

/** The secondary panel's listener: the same update under the name its caller uses. */
typealias ChatListener = ChatController
