package anim

/** Told when a running animation is cancelled. */
interface AnimationCallback {
    fun onAnimationCancel()
}
