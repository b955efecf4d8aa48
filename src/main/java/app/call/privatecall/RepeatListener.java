/*
 * Logs an event through the private call fragment, with the fragment's face-recognized value,
 * every time the observed animation repeats. Start, end and cancel are ignored.
 */
package app.call.privatecall;

import android.animation.Animator;

import app.util3.AppUtils;

public final class RepeatListener implements Animator.AnimatorListener {

    public final PrivateCallFragment owner;

    public RepeatListener(PrivateCallFragment privateCallFragment) {
        this.owner = privateCallFragment;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Fires once per repeat cycle, so an endlessly repeating animator logs on every loop.
        owner.logEvent(AppUtils.decode("all"), AppUtils.decode("heDteaaeRneotesFnclicultd"), owner.getFaceRecognized());
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {}
}
