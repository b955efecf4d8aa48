package com.normetra.app.live.live.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One line of text between an optional leading and trailing image, run from right to left by the
 * animator its owner starts: at animated value 0 the line stands at the right edge, at 1 it has just
 * left the view. The owner sets the text, measures it into textBounds and starts the animator; each
 * frame only asks for a redraw (AnimatorRedrawListener), and onDraw reads the animator's value.
 */
public class HorizontalMarqueeImageTextView extends View {
    public Drawable leadingImage;
    public Drawable trailingImage;
    public String displayText = "";
    /** How far the line has moved left of the right edge, in pixels, at the last draw. */
    public float scrollOffset;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Rect textBounds = new Rect();
    public ValueAnimator animator;
    public long durationMillis;
    public long startDelayMillis;

    public HorizontalMarqueeImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics()));
    }

    public void setDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int imageSize = textBounds.height();
        float lineWidth = textBounds.width() + imageWidth(leadingImage, imageSize) + imageWidth(trailingImage, imageSize);
        float progress = animator != null ? ((Number) animator.getAnimatedValue()).floatValue() : 0f;
        scrollOffset = progress * (getWidth() + lineWidth);
        float x = getWidth() - scrollOffset;
        int top = (height - imageSize) / 2;
        x = drawImage(canvas, leadingImage, x, top, imageSize);
        canvas.drawText(displayText, x - textBounds.left, (height - textBounds.height()) / 2f - textBounds.top, textPaint);
        drawImage(canvas, trailingImage, x + textBounds.width(), top, imageSize);
    }

    private static float imageWidth(Drawable image, int size) {
        return image == null ? 0f : size;
    }

    /** Draws image as a square of the text's height at x; returns where the next piece starts. */
    private static float drawImage(Canvas canvas, Drawable image, float x, int top, int size) {
        if (image == null) {
            return x;
        }
        image.setBounds((int) x, top, (int) x + size, top + size);
        image.draw(canvas);
        return x + size;
    }
}
