/*
 * One shared NoUnderlineSpan, a CharacterStyle whose updateDrawState leaves the TextPaint
 * unchanged, so applying it does not alter how text is drawn.
 */
package app.util.misc;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class NoUnderlineSpans {
    public static final NoUnderlineSpan noUnderline = new NoUnderlineSpan();

    public static final class NoUnderlineSpan extends CharacterStyle {
        public NoUnderlineSpan() {
        }

        @Override // android.text.style.CharacterStyle
        public final void updateDrawState(TextPaint textPaint) {
        }
    }
}
