/*
 * Image span whose getSize reshapes the line metrics around the drawable and records in
 * alignCenter whether draw should center it. draw then places the drawable according to that flag,
 * so placement follows the latest getSize call that had non-null metrics.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.normetra.lib.images.wrapper.WrappedImageSpan;

public final class AlignedDrawableSpan extends WrappedImageSpan {
    public boolean alignCenter;

    public AlignedDrawableSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // i5 is the line bottom, so this starts with the drawable's bottom edge on it. Centering
        // then lifts the drawable by half the line height minus half its own height. Example: a
        // line from 0 to 40 with a 20-high drawable gives 40 - 20 = 20, then 20 - (20 - 10) = 10,
        // so the drawable spans 10 to 30.
        int i6 = i5 - drawable.getBounds().bottom;
        if (alignCenter) {
            i6 -= ((i5 - i3) / 2) - (drawable.getBounds().height() / 2);
        }
        canvas.translate(f, i6);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();

        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            int descent = fontMetricsInt2.descent - fontMetricsInt2.ascent;
            int i5 = bounds.bottom;
            int i6 = i5 - bounds.top;
            if (i6 > descent) {
                // Taller than the text: grow the line evenly above and below.
                this.alignCenter = false;
                // Example: a text ascent of -20 and descent of 5 give a height of 25. A 35-high
                // drawable then gives a pad of 5, so ascent and top become -25 and descent and
                // bottom become 10.
                int i7 = (i6 - descent) / 2;
                fontMetricsInt.ascent = fontMetricsInt2.ascent - i7;
                fontMetricsInt.top = fontMetricsInt2.ascent - i7;
                fontMetricsInt.bottom = i7 + fontMetricsInt2.descent;
                fontMetricsInt.descent = i7 + fontMetricsInt2.descent;
            } else {
                this.alignCenter = true;
                // The line becomes exactly as tall as the drawable's bottom coordinate, all of it
                // above the baseline.
                fontMetricsInt.ascent = -i5;
                fontMetricsInt.descent = 0;
                fontMetricsInt.top = fontMetricsInt.ascent;
                fontMetricsInt.bottom = 0;
            }
        }

        // The advance width is bounds.right, so any left offset in the bounds adds to it.
        return bounds.right;
    }

}
