package app.live.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Hands the end of an animation on to onEnd with true (the animation ran). Cancelling an animator
 * also ends it, so onEnd hears a cancelled run as well, once.
 */
class AnimatorEndListener(private val onEnd: (Boolean) -> Unit) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        onEnd(true)
    }
}
