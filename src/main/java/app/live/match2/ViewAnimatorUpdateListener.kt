package app.live.match2

import android.animation.ValueAnimator
import com.normetra.app.live.lib_commons.widget.ShineTextView

/**
 * ShineTextView's shine (kind 1, the only use, ShineTextView.startShine): each frame moves the shine
 * to the animator's value and redraws the text.
 */
class ViewAnimatorUpdateListener(private val view: ShineTextView, kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.shineOffset = animation.animatedValue as Float
        view.invalidate()
    }
}
