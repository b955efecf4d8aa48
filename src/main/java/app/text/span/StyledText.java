package app.text.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import app.util3.AppUtils;

public final class StyledText extends SpannableString {
    public StyledText(CharSequence charSequence) {
        // A null argument is replaced by a fixed string, so the constructor does not fail on null.
        super(charSequence == null ? AppUtils.unscramble("") : charSequence);
    }

    public final void applyStyle(CharacterStyle characterStyle) {
        int length = length();
        Object[] objArr = {characterStyle};
        if (length >= 0) {
            Object m = objArr[0];
            if (m != null) {
                // Covers the whole text. A null style is ignored.
                setSpan(m, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
