/*
 * A ring progress view that draws a full track circle, an arc proportional to progress out of
 * maxProgress starting at the bottom, and a centered label derived from progress. Appearance comes
 * from styled attributes read once in the constructor. startAnimation runs a 0-to-maxProgress
 * ValueAnimator over ten seconds whose updates go to ProgressUpdateListener, and detaching from
 * the window cancels it.
 */
package com.normetra.app.live.internal.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.normetra.app.live.R;
import com.normetra.lib.images.wrapper.ViewWrapper;

import app.live.tabs.StyleableIds;

import app.util3.AppUtils;
import app.util3.DensityUtils;

import androidx.core.content.ContextCompat;

import Hashing.ListAppender;

public class CustomCircleProgressBar extends ViewWrapper {
    public ValueAnimator animator;
    public final int highProgressColor;
    public final int lowProgressColor;
    public MaxTimeListener maxTimeListener;
    public final Paint paint;
    /**
     * Expected range is 0 to maxProgress; the value sets the arc sweep, the arc color and the
     * label.
     */
    public float progress;
    public final int maxProgress;
    public final float radius;
    public final int trackColor;
    public final int textColor;
    public final float textSize;
    public final float strokeWidth;

    public interface MaxTimeListener {
    }

    private String getProgressText() {
        // Above 97 a fixed label is returned. Otherwise the label is (int)(progress / 10) joined
        // with s, so 45.3 gives 4 and 97 gives 9.
        if (this.progress > 97.0f) {
            return AppUtils.unscramble("1s0");
        }
        return ListAppender.join(new StringBuilder(), (int) (this.progress / 10.0f), "s");
    }

    public synchronized float getProgress() {
        return this.progress;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Canceling on detach stops the animator from sending updates to a view no longer in a
        // window.
        synchronized (this) {
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress 25 of 100 sweeps 0.25 x 360 = 90 degrees. The arc starts at 90, the bottom,
        // since canvas angles run clockwise from three o'clock.
        float sweepAngle = (this.progress / this.maxProgress) * 360.0f;
        int width = getWidth() / 2;
        // Half the width serves as both center coordinates, so the ring is centered only in a
        // square view.
        float center = width;
        this.paint.setColor(this.trackColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setAntiAlias(true);
        canvas.drawCircle(center, center, this.radius, this.paint);
        // At 30 or below the arc uses lowProgressColor; above 30 it uses highProgressColor.
        if (this.progress > 30.0f) {
            this.paint.setColor(this.highProgressColor);
        } else {
            this.paint.setColor(this.lowProgressColor);
        }
        canvas.drawArc(new RectF(center - this.radius, center - this.radius, center + this.radius, center + this.radius), 90.0f, sweepAngle, false, this.paint);
        Rect rect = new Rect();
        this.paint.setColor(this.textColor);
        this.paint.setTextSize(this.textSize);
        String progressText = getProgressText();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.getTextBounds(progressText, 0, progressText.length(), rect);
        Paint.FontMetricsInt fontMetricsInt = this.paint.getFontMetricsInt();
        // Height minus the font's top-to-bottom span is the spare space; half of it minus the
        // negative top gives a centering baseline. With height 100, top -30 and bottom 8: (100 - 8
        // - 30) / 2 + 30 = 61.
        int measuredHeight = (getMeasuredHeight() - fontMetricsInt.bottom) + fontMetricsInt.top;
        canvas.drawText(progressText, (getMeasuredWidth() / 2) - (rect.width() / 2), (measuredHeight / 2) - fontMetricsInt.top, this.paint);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int measuredHeight;
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        float stroke = this.strokeWidth;
        float circleRadius = this.radius;
        // 1073741824 is MeasureSpec.EXACTLY. Any other mode gets the diameter plus the stroke
        // width, truncated to whole pixels: with the defaults, 2 x 37.5dp + 3dp = 78dp.
        if (mode == 1073741824) {
            measuredWidth = size;
        } else {
            measuredWidth = (int) ((circleRadius * 2.0f) + stroke);
        }
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        if (View.MeasureSpec.getMode(heightMeasureSpec) == 1073741824) {
            measuredHeight = heightSize;
        } else {
            measuredHeight = (int) ((circleRadius * 2.0f) + stroke);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public final void startAnimation() {
        if (this.animator != null) {
            this.animator.cancel();
        }
        // A running animator is canceled first so only one sends updates. At the default
        // maxProgress of 100 over 10000 ms, the value grows 10 per second, matching the
        // divide-by-ten in getProgressText.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, this.maxProgress);
        this.animator = ofFloat;
        ofFloat.addUpdateListener(new ProgressUpdateListener(this));
        this.animator.setDuration(10000L);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.start();
    }

    public CustomCircleProgressBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, 0);
        // Attributes are read by index into StyleableIds.customCircleProgressBar, each with a
        // density-scaled or color-resource default. The TypedArray is recycled once all are read.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.customCircleProgressBar, 0, 0);
        this.radius = obtainStyledAttributes.getDimension(2, DensityUtils.dpToPx(getContext(), 37.5f));
        this.trackColor = obtainStyledAttributes.getColor(0, ContextCompat.getColor(getContext(), R.color.d75));
        this.textColor = obtainStyledAttributes.getColor(6, ContextCompat.getColor(getContext(), R.color.cl5));
        this.lowProgressColor = obtainStyledAttributes.getColor(5, ContextCompat.getColor(getContext(), R.color.dkj));
        this.highProgressColor = obtainStyledAttributes.getColor(4, ContextCompat.getColor(getContext(), R.color.d7g));
        this.textSize = obtainStyledAttributes.getDimension(7, DensityUtils.dpToPx(getContext(), 14.0f));
        this.strokeWidth = obtainStyledAttributes.getDimension(8, DensityUtils.dpToPx(getContext(), 3.0f));
        this.progress = obtainStyledAttributes.getFloat(3, 0.0f);
        this.maxProgress = obtainStyledAttributes.getInt(1, 100);
        obtainStyledAttributes.recycle();
        this.paint = new Paint();
    }

    public void setMaxTimeListener(MaxTimeListener maxTimeListener) {
        this.maxTimeListener = maxTimeListener;
    }
}
