package app.live.match2

import android.animation.ValueAnimator

/**
 * MatchFragment's counter: shows the animated count of people online. [kind] 0 is the only use
 * (MatchFragment.startCountAnimation).
 */
class BaseProvider(private val fragment: MatchFragment, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        fragment.tvCounter.text = animation.animatedValue.toString()
    }
}
