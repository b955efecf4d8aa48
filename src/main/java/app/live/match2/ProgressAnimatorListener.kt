package app.live.match2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** MatchFragment's page countdown: a countdown that runs out moves on to the next user. */
class ProgressAnimatorListener(private val fragment: MatchFragment) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        // A cancel (the fragment going away) also ends the animator: only a full run advances.
        if (!cancelled && fragment.isAdded) {
            fragment.scrollToNextPage()
        }
    }
}
