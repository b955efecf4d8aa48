package app.live.match2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * MatchFragment's following count: once it has counted up, the users show and the first page's
 * countdown starts.
 */
class CountAnimatorListener(private val fragment: MatchFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.isAdded && fragment.state == MatchFragment.STATE_FOLLOWING) {
            fragment.setState(MatchFragment.STATE_SHOWING_USERS)
            fragment.startProgress(12L)
        }
    }
}
