/*
 * Animator listener that dismisses the LiveUtilPanel2 dialog when an animation ends, ignoring
 * start, repeat and cancel. Android calls onAnimationEnd after a cancel as well, so a cancelled
 * animation also dismisses. A null dialog is skipped.
 */
package app.live.gift2;

import android.animation.Animator;
import android.app.Dialog;

public final class DismissOnAnimEndListener implements Animator.AnimatorListener {
    public final LiveUtilPanel2 host;

    public DismissOnAnimEndListener(LiveUtilPanel2 liveUtilPanel2) {
        this.host = liveUtilPanel2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Dialog dialog = this.host.getLiveDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
