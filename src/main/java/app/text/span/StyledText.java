/*
 * SpannableString that replaces null input with a fallback string and can spread one character
 * style over its full length. Its Builder concatenates parts and applies every collected style
 * across the joined text.
 */
package app.text.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.ArrayList;
import java.util.List;

import app.util3.AppUtils;

public final class StyledText extends SpannableString {
    public StyledText(CharSequence charSequence) {
        super(charSequence == null ? AppUtils.unscramble("") : charSequence);
    }

    /**
     * The span covers 0 to length with EXCLUSIVE_EXCLUSIVE, so it does not grow over text inserted
     * at either end once copied into editable text. A null style is ignored, and reapplying the
     * same span object only resets its range.
     */
    public final void applyStyle(CharacterStyle characterStyle) {
        int length = length();
        Object[] objArr = {characterStyle};
        if (length >= 0) {
            Object m = objArr[0];
            if (m != null) {
                setSpan(m, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final Builder builder() {
            return new Builder();
        }
    }

    /** Collects text and the spans that style all of it; build() puts the styled text in result. */
    public static final class Builder {
        /**
         * Add styles here before build; the same span objects are attached to every result built.
         */
        public final List<CharacterStyle> spans = new ArrayList<>();
        /**
         * Stays null until build runs; each build replaces it with a new StyledText of all text
         * appended so far.
         */
        public CharSequence result;
        private final StringBuilder text = new StringBuilder();

        public final Builder append(CharSequence part) {
            text.append(part);
            return this;
        }

        public final void build() {
            StyledText styled = new StyledText(text);
            for (CharacterStyle span : spans) {
                styled.applyStyle(span);
            }
            result = styled;
        }
    }
}
