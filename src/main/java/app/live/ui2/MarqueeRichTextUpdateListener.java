/*
 * Invalidates the rich-text marquee view on every animator frame, so each animation step triggers
 * a fresh draw of that view.
 */
package app.live.ui2;

import android.animation.ValueAnimator;

import com.normetra.app.live.live.view.InfiniteHorizontalMarqueeRichTextView;

public final class MarqueeRichTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InfiniteHorizontalMarqueeRichTextView marqueeView;

    public MarqueeRichTextUpdateListener(InfiniteHorizontalMarqueeRichTextView marqueeView) {
        this.marqueeView = marqueeView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.marqueeView.invalidate();
    }
}
