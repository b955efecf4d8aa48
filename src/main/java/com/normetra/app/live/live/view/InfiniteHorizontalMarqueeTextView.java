package com.normetra.app.live.live.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import app.live.ui2.MarqueeTextUpdateListener;

/**
 * A one-line text that, when it is wider than the view, scrolls to the left without end: the text
 * follows itself after a gap of a third of the view's width, at 40 dp a second. Text that fits is
 * drawn as a plain TextView draws it.
 */
public class InfiniteHorizontalMarqueeTextView extends AppCompatTextView {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public InfiniteHorizontalMarqueeTextView(Context context) {
        this(context, null);
    }

    public InfiniteHorizontalMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new MarqueeTextUpdateListener(this));
    }

    /** The width of one turn: the text and the gap after it. */
    public float loopWidth() {
        return getPaint().measureText(getText().toString()) + getWidth() / 3f;
    }

    public boolean scrolls() {
        return getPaint().measureText(getText().toString()) > getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || !scrolls()) {
            animator.cancel();
            super.onDraw(canvas);
            return;
        }
        float loop = loopWidth();
        long duration = (long) (loop / getResources().getDisplayMetrics().density / 40f * 1000f);
        if (!animator.isStarted() || animator.getDuration() != duration) {
            animator.setDuration(duration);
            animator.start();
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        String text = getText().toString();
        float x = getPaddingLeft() - animator.getAnimatedFraction() * loop;
        float y = getBaseline();
        canvas.drawText(text, x, y, paint);
        canvas.drawText(text, x + loop, y, paint);
    }
}
