/*
 * Drives the scale of the private call fragment's titleText2 view from a float animator value
 * running up to 12000. Each phase checks the view for null on every access, so frames arriving
 * after the view is gone do nothing.
 */
package app.call.privatecall;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final PrivateCallFragment owner;

    public ScaleAnimatorListener(PrivateCallFragment privateCallFragment) {
        this.owner = privateCallFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must supply Float values; an Integer would fail this cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Scale up over the first 1000 units, hold, then scale down over the last 1000 of 12000
        if (floatValue <= 1000.0f) {
            View view = owner.titleText2;
            if (view != null) {
                view.setPivotX(0.0f);
            }
            View view2 = owner.titleText2;
            if (view2 != null) {
                view2.setPivotY(0.0f);
            }
            View view3 = owner.titleText2;
            if (view3 != null) {
                view3.setScaleX(floatValue / 1000);
            }
            View view4 = owner.titleText2;
            if (view4 != null) {
                view4.setScaleY(floatValue / 1000);
            }
        } else if (floatValue <= 12000.0f - 1000) {
            View view5 = owner.titleText2;
            if (view5 != null) {
                view5.setScaleX(1.0f);
            }
            View view6 = owner.titleText2;
            if (view6 != null) {
                view6.setScaleY(1.0f);
            }
        } else {
            View view7 = owner.titleText2;
            if (view7 != null) {
                view7.setPivotX(0.0f);
            }
            View view8 = owner.titleText2;
            if (view8 != null) {
                view8.setPivotY(0.0f);
            }
            View view9 = owner.titleText2;
            if (view9 != null) {
                // Example: 11500 gives (12000 - 11500) / 1000 = 0.5, and the scale reaches zero
                // exactly at 12000.
                view9.setScaleX((12000.0f - floatValue) / 1000);
            }
            View view10 = owner.titleText2;
            if (view10 != null) {
                view10.setScaleY((12000.0f - floatValue) / 1000);
            }
        }
    }
}
