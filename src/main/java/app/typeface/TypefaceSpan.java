/*
 * A text span that swaps in a fixed typeface when text is measured and drawn, faking bold or
 * italic where needed. Both span callbacks route to applyTypeface.
 */
package app.typeface;

import static app.util3.AppUtils.unscramble;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceSpan extends MetricAffectingSpan {

    public final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        if (typeface == null) throw new IllegalArgumentException(unscramble("taslcne fli upey"));
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        applyTypeface(tp);
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        applyTypeface(tp);
    }

    public final void applyTypeface(Paint paint) {
        int oldStyle;
        // A paint with no typeface counts as style 0 (normal), so nothing is faked.
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Styles the old typeface had but the new one lacks are faked
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // Example: old BOLD_ITALIC (3) over new BOLD (1) gives fake = 3 & ~1 = 2, so only
            // italic is simulated, by a negative skew.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
    }
}
