/*
 * Draws a full ring stroked with a sweep gradient, plus a bitmap placed on the ring. The
 * constructor fixes the stroke width from screen density, builds both paints and the five gradient
 * colours, and decodes the bitmap once to read its size. onMeasure computes the ring bounds and
 * gradient shader and places the bitmap centre. onDraw then draws the ring and the bitmap from
 * those values, so a draw before the first measure uses zero-valued fields.
 */
package com.normetra.app.live.internal.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.normetra.app.live.R;
import android.graphics.BitmapFactory;
import com.normetra.lib.images.wrapper.ViewWrapper;

import app.util3.AppUtils;

public final class SMCircleProgressBar extends ViewWrapper {
    public final RectF arcBounds;
    public final Paint arcPaint;
    public final Bitmap bitmap;
    public final Paint bitmapPaint;
    public final int bitmapHeight;
    public final int bitmapWidth;
    public double centerX;
    public double centerY;
    public final int[] gradientColors;
    public final Rect imageBounds;
    public final float strokeWidth;
    /**
     * Always 360, so the ring is always drawn complete and never shows partial progress.
     */
    public final float sweepAngle;
    public float viewHeight;
    public float viewWidth;

    public SMCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.sweepAngle = 360.0f;
        // densityDpi / 160.0f keeps the fraction. 480 dpi gives 3, so the stroke is 12 px; 240 dpi
        // gives 1.5 and a 6 px stroke.
        float f = 4.0f * (getContext().getResources().getDisplayMetrics().densityDpi / 160.0f);
        this.strokeWidth = f;
        this.arcBounds = new RectF();
        this.imageBounds = new Rect();
        this.arcPaint = new Paint();
        this.arcPaint.setStyle(Paint.Style.STROKE);
        Paint arcPaint2 = this.arcPaint;
        (arcPaint2 == null ? null : arcPaint2).setStrokeWidth(f);
        Paint arcPaint3 = this.arcPaint;
        (arcPaint3 == null ? null : arcPaint3).setAntiAlias(true);
        // With no positions array, these five colours are spaced evenly around the sweep.
        this.gradientColors = new int[5];
        this.gradientColors[0] = Color.parseColor(AppUtils.unscramble("#F72C56"));
        int[] iArr = this.gradientColors;
        (iArr == null ? null : iArr)[1] = Color.parseColor(AppUtils.unscramble("#51605F"));
        int[] iArr2 = this.gradientColors;
        (iArr2 == null ? null : iArr2)[2] = Color.parseColor(AppUtils.unscramble("#36ACBF"));
        int[] iArr3 = this.gradientColors;
        (iArr3 == null ? null : iArr3)[3] = Color.parseColor(AppUtils.unscramble("#32B13E5F"));
        int[] iArr4 = this.gradientColors;
        (iArr4 == null ? null : iArr4)[4] = Color.parseColor(AppUtils.unscramble("#00000000"));
        this.bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.mrt);
        // The bitmap's size is read once here and used both for the ring inset and for the drawn
        // rectangle.
        this.bitmapWidth = this.bitmap.getWidth();
        Bitmap bitmap2 = this.bitmap;
        this.bitmapHeight = (bitmap2 != null ? bitmap2 : null).getHeight();
        this.bitmapPaint = new Paint();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starting at angle 0 (the 3 o'clock position) with useCenter false strokes the ring only,
        // with no wedge to the centre.
        canvas.drawArc(this.arcBounds, 0.0f, this.sweepAngle, false, this.arcPaint);
        Rect rect = this.imageBounds;
        double x = this.centerX;
        int width = this.bitmapWidth;
        // The integer division drops the remainder. For a 25 px bitmap the half-width is 12, so
        // the rectangle is 24 px wide, and drawBitmap scales the whole bitmap into it.
        rect.left = (int) (x - width / 2);
        double y = this.centerY;
        int height = this.bitmapHeight;
        rect.top = (int) (y - height / 2);
        rect.right = (int) (x + width / 2);
        rect.bottom = (int) (y + height / 2);
        canvas.drawBitmap(this.bitmap, null, rect, this.bitmapPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are the raw spec sizes, so under an AT_MOST spec the ring is sized to the limit.
        this.viewWidth = (float) View.MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = (float) View.MeasureSpec.getSize(heightMeasureSpec);
        RectF rectF = this.arcBounds;
        // Worked example: with a 12 px stroke and a 30 px bitmap, the inset is 21, so in a 300x300
        // view the ring bounds run from 21 to 279. The inset keeps both stroke and bitmap inside
        // the view.
        float inset = (this.strokeWidth + ((float) this.bitmapWidth)) / 2.0f;
        rectF.left = inset;
        rectF.top = inset;
        rectF.right = this.viewWidth - inset;
        rectF.bottom = this.viewHeight - inset;
        // The gradient is centred on the view and starts at angle 0, matching the start of the
        // arc.
        SweepGradient sweepGradient = new SweepGradient(this.viewWidth / 2.0f, this.viewHeight / 2.0f, this.gradientColors, (float[]) null);
        this.arcPaint.setShader(sweepGradient);
        // The bitmap sits on the ring at angle 0
        float radiusX = (this.viewWidth - ((float) this.bitmapWidth)) / 2.0f;
        double angle = 0.0f;
        this.centerX = Math.cos(Math.toRadians(angle)) * radiusX + this.viewWidth / 2.0f;
        double radiusY = (this.viewHeight - ((float) this.bitmapHeight)) / 2.0f;
        this.centerY = Math.sin(Math.toRadians(angle)) * radiusY + this.viewHeight / 2.0f;
    }
}
