/*
 * Makes a Lottie animation play once and disappear: when it ends or first repeats, the view drops
 * all its animator listeners, cancels the animation and is hidden through ViewHelper.
 */
package app.live.avatar;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

import app.ui2.ViewHelper;

public final class LottieAnimatorListener implements Animator.AnimatorListener {
    public final LottieAnimationView animationView;

    public LottieAnimatorListener(LottieAnimationView lottieAnimationView) {
        this.animationView = lottieAnimationView;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        LottieAnimationView this_clearResAndSetHidden = this.animationView;
        // Listeners are removed before cancelling so that the cancel cannot call back into this
        // listener again.
        this_clearResAndSetHidden.removeAllAnimatorListeners();
        this_clearResAndSetHidden.cancelAnimation();
        ViewHelper.hide(this_clearResAndSetHidden);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        LottieAnimationView this_clearResAndSetHidden = this.animationView;
        // A looping animation is stopped here on its first repeat instead of being allowed to
        // cycle.
        this_clearResAndSetHidden.removeAllAnimatorListeners();
        this_clearResAndSetHidden.cancelAnimation();
        ViewHelper.hide(this_clearResAndSetHidden);
    }
}
