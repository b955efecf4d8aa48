/*
 * Invalidates the plain-text marquee view on every animator frame, so each animation step triggers
 * a fresh draw of that view.
 */
package app.live.ui2;

import android.animation.ValueAnimator;

import com.normetra.app.live.live.view.InfiniteHorizontalMarqueeTextView;

public final class MarqueeTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InfiniteHorizontalMarqueeTextView marqueeView;

    public MarqueeTextUpdateListener(InfiniteHorizontalMarqueeTextView marqueeView) {
        this.marqueeView = marqueeView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.marqueeView.invalidate();
    }
}
