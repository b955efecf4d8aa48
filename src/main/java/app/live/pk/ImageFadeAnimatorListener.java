/*
 * Ties two views of a PkResultPanel to one animation. When the animation starts, ViewHelper shows
 * the panel's crownView, and when it ends, ViewHelper hides its rightBadge. The cancel and repeat
 * callbacks do nothing. Under Android's Animator contract a cancelled animation still reaches
 * onAnimationEnd, so rightBadge is hidden in that case as well.
 */
package app.live.pk;

import android.animation.Animator;
import android.widget.ImageView;

import app.ui2.ViewHelper;

public final class ImageFadeAnimatorListener implements Animator.AnimatorListener {
    public final PkResultPanel target;

    public ImageFadeAnimatorListener(PkResultPanel pkResultPanel) {
        this.target = pkResultPanel;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        PkResultPanel pkResultPanel = this.target;
        // The panel's fields are read when the callback fires, not when the listener is built, so
        // views assigned to the panel after construction are still used.
        ImageView imageView = pkResultPanel.rightBadge;
        if (imageView == null) {
            imageView = null;
        }
        ViewHelper.hide(imageView);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        PkResultPanel pkResultPanel = this.target;
        // crownView is shown at start, but only rightBadge is hidden at end, so crownView stays
        // visible after the animation.
        ImageView imageView = pkResultPanel.crownView;
        if (imageView == null) {
            imageView = null;
        }
        ViewHelper.show(imageView);
    }
}
