/*
 * Click handler that animates the layout's Y translation from 0 to offset over 150 ms and
 * dismisses the LiveUtilPanel2 dialog when the animation ends. The clicked view is blocked for 600
 * ms so repeat taps do not start overlapping animations.
 */
package app.live.gift2;

import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SlideAnimClickListener implements View.OnClickListener {
    public final LiveUtilPanel2 callback;
    public final ConstraintLayout layout;
    public final float offset;
    public final View view;

    public SlideAnimClickListener(View view2, ConstraintLayout constraintLayout, float f, LiveUtilPanel2 liveUtilPanel2) {
        this.view = view2;
        this.layout = constraintLayout;
        this.offset = f;
        this.callback = liveUtilPanel2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view2) {
        View view3 = this.view;
        view3.setClickable(false);
        Property property = View.TRANSLATION_Y;
        // The animation starts from 0 rather than the current translation, so a layout that was
        // already moved jumps back before it slides.
        float[] fArr = {0.0f, this.offset};
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.layout, property, fArr).setDuration(150L);
        animator.addListener(new DismissOnAnimEndListener(this.callback));
        animator.start();
        view3.postDelayed(new ReenableClickRunnable(view3), 600L);
    }
}
