package app.dialog2;

import android.text.InputFilter;
import android.text.Spanned;

import app.util3.AppUtils;

/**
 * InputFilter that strips newline characters from any inserted text.
 */
public final class NewlineStrippingFilter implements InputFilter {
    /**
     * Applies to the source range from start to end, and returns a replacement only when
     * something was stripped.
     */
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String original = source.subSequence(start, end).toString();
        String replaced = kotlin.text.StringsKt.replace(original, AppUtils.unscramble("\n"), AppUtils.unscramble(""), false);
        return replaced.equals(original) ? null : replaced;
    }
}
