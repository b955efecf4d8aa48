package com.normetra.app.live.live.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.live.ui2.MarqueeRichTextUpdateListener;

/**
 * The styled variant of InfiniteHorizontalMarqueeTextView: one line of spanned text, its spans kept,
 * that scrolls to the left without end when it is wider than the view, the text following itself
 * after a gap of a third of the view's width, at 40 dp a second, once the start delay has passed.
 * Text that fits stands still.
 */
public class InfiniteHorizontalMarqueeRichTextView extends View {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public CharSequence text = "";
    /** How long the text stands before the first turn starts. */
    public long startDelayMillis = 1000L;
    public Layout textLayout;

    public InfiniteHorizontalMarqueeRichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new MarqueeRichTextUpdateListener(this));
        buildLayout();
    }

    public void setStartDelayMillis(long delayMillis) {
        this.startDelayMillis = delayMillis;
    }

    public void setTextSizePx(float sizePx) {
        paint.setTextSize(sizePx);
        buildLayout();
    }

    public void setSpannedText(Spanned spanned) {
        this.text = spanned == null ? "" : spanned;
        buildLayout();
    }

    /** Lays the text out on one line as wide as it needs, and starts the scroll over. */
    public void buildLayout() {
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        textLayout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1)).build();
        animator.cancel();
        requestLayout();
        invalidate();
    }

    /** The width of one turn: the text and the gap after it. */
    public float loopWidth() {
        return textLayout.getWidth() + getWidth() / 3f;
    }

    public boolean scrolls() {
        return textLayout.getWidth() > getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = textLayout.getWidth() + getPaddingLeft() + getPaddingRight();
        int height = textLayout.getHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        if (getWidth() == 0 || !scrolls()) {
            animator.cancel();
            drawAt(canvas, getPaddingLeft(), top);
            return;
        }
        float loop = loopWidth();
        if (!animator.isStarted()) {
            animator.setStartDelay(startDelayMillis);
            animator.setDuration((long) (loop / getResources().getDisplayMetrics().density / 40f * 1000f));
            animator.start();
        }
        float x = getPaddingLeft() - animator.getAnimatedFraction() * loop;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), 0, getWidth() - getPaddingRight(), getHeight());
        drawAt(canvas, x, top);
        drawAt(canvas, x + loop, top);
        canvas.restore();
    }

    private void drawAt(Canvas canvas, float x, float y) {
        canvas.save();
        canvas.translate(x, y);
        textLayout.draw(canvas);
        canvas.restore();
    }
}
