package app.dialog2;

import android.text.InputFilter;
import android.text.Spanned;

import app.util3.AppUtils;

/**
 * InputFilter that strips newline characters from any inserted text.
 */
public final class NewlineStrippingFilter implements InputFilter {
    /**
     * Applies to the whole source regardless of start and end, and always returns a replacement
     * for it.
     */
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String original = source.toString();
        return kotlin.text.StringsKt.replace(original, AppUtils.unscramble("\n"), AppUtils.unscramble(""), false);
    }
}
