/*
 * Click listener that slides a panel along Y by offset over 150 ms and dismisses the holder's rank
 * dialog when the slide ends. The clicked target is disabled at once and enabled again 600 ms
 * later by ClickReenableRunnable, so taps during the animation don't start a second slide.
 */
package app.live.gift2;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SlideOutClickListener implements View.OnClickListener {
    public final View target;
    public final ConstraintLayout panel;
    public final float offset;
    public final ConsumeRankHolder host;

    public SlideOutClickListener(View target, ConstraintLayout panel, float offset, ConsumeRankHolder host) {
        this.target = target;
        this.panel = panel;
        this.offset = offset;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        View target = this.target;
        target.setClickable(false);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.panel, View.TRANSLATION_Y, 0.0f, this.offset).setDuration(150L);
        animator.addListener(new DismissOnAnimationEnd(this.host));
        animator.start();
        // 600 ms is longer than the 150 ms slide, so the target stays disabled until after the
        // dismiss.
        target.postDelayed(new ClickReenableRunnable(target), 600L);
    }
}
