/*
 * Animator update listener whose kind picks the action on each frame. Kind 0 copies the animated
 * Integer into a ProgressBar's secondary progress; any other kind only invalidates a marquee view
 * so that it redraws.
 */
package app.upload2;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ProgressBar;

import com.normetra.app.live.live.view.HorizontalMarqueeImageTextView;

public final class AnimatorRedrawListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    /**
     * The view must match kind: a ProgressBar for 0, a HorizontalMarqueeImageTextView otherwise. A
     * mismatch makes the casts in onAnimationUpdate throw.
     */
    public AnimatorRedrawListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                View view = this.view;
                ((ProgressBar) view).setSecondaryProgress((Integer) valueAnimator.getAnimatedValue());
                return;
            default:
                View marqueeView = (HorizontalMarqueeImageTextView) this.view;
                marqueeView.invalidate();
                return;
        }
    }
}
