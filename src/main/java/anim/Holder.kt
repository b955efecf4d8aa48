package anim

import android.animation.AnimatorSet

/**
 * What AnimationUpdateHandler's kind 1 keeps between updates: whether the set may start again (a
 * value of 0 or 1 arms it), and the set that a value past 30 starts, made on first use.
 */
class Holder(@JvmField val animatorLazy: Lazy<AnimatorSet>) {
    @JvmField
    var armed: Boolean = false
}
