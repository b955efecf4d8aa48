/*
 * Image span that draws its drawable centered on the text's ascent-to-descent band around the
 * baseline. When there is no drawable, or its bitmap has been recycled, it falls back to the
 * parent's drawing and logs an error. Sizing is left to the parent.
 */
package app.text.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.util3.Logger2;
import app.util3.AppUtils;

import com.normetra.lib.images.wrapper.WrappedImageSpan;

public final class DrawableSpan extends WrappedImageSpan {

    public DrawableSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public DrawableSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        Paint.FontMetricsInt fontMetricsInt;
        Drawable drawable = getDrawable();
        if (drawable != null) {
            boolean usable;
            // Only a BitmapDrawable can hold a recycled bitmap, and drawing a recycled bitmap
            // throws, so such a drawable takes the fallback path.
            if (!(drawable instanceof BitmapDrawable)) {
                usable = true;
            } else {
                usable = !((BitmapDrawable) drawable).getBitmap().isRecycled();
            }
            if (usable) {
                // Centers the drawable vertically on the text line.
                fontMetricsInt = paint.getFontMetricsInt();
                // The top is the midpoint of baseline+ascent and baseline+descent, minus half the
                // drawable's bottom. Example: baseline 50, ascent -20 and descent 6 give
                // (-20+50+50+6)/2 = 43; a bottom of 16 then gives a top of 35.
                int top = (((fontMetricsInt.ascent + i4) + i4) + fontMetricsInt.descent) / 2 - (drawable.getBounds().bottom / 2);
                canvas.save();
                canvas.translate(f, top);
                drawable.draw(canvas);
                canvas.restore();
                return;
            }
        }
        super.draw(canvas, charSequence, i, i2, f, i3, i4, i5, paint);
        Logger2.Logger.e(AppUtils.unscramble("CrneelaniSegAamIptgn"), AppUtils.unscramble("de:mscaotRerier iwalbd rrpy c"));
    }
}
