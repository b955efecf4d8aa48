package app.live.match2

import android.animation.ValueAnimator

/**
 * MatchFragment's page countdown: the animator runs from 0 up to the bars' max, and both bars
 * show what is left. [kind] 0 is the only use (MatchFragment.setupListeners).
 */
class ProgressUpdateListener(private val fragment: MatchFragment, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val elapsed = animation.animatedValue as Int
        val left = fragment.progressBottom.max - elapsed
        fragment.progressTop.progress = left
        fragment.progressBottom.progress = left
    }
}
