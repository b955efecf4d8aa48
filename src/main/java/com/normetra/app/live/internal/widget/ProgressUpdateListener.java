package com.normetra.app.live.internal.widget;

import android.animation.ValueAnimator;

/**
 * CustomCircleProgressBar's countdown (startAnimation): each frame sets the bar's progress to the
 * animator's value and redraws the ring.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CustomCircleProgressBar bar;

    public ProgressUpdateListener(CustomCircleProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        bar.progress = (Float) animation.getAnimatedValue();
        bar.invalidate();
    }
}
