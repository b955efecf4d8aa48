package app.util3;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * A SpannableStringBuilder enhanced to highlight substrings using factory methods.
 */
public final class SpanHighlighter extends SpannableStringBuilder {
    public final int spanFlags;

    public SpanHighlighter(String text) {
        super(text);
        this.spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

    @Override
    public SpannableStringBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    /**
     * Highlights occurrences of the substring using the provided span factory.
     *
     * @param target  The substring to highlight
     * @param creator A factory to create the span object
     */
    public void highlight(String target, SpanFactory creator) {
        if (TextUtils.isEmpty(target)) {
            return;
        }

        int index = 0;
        while (index != -1) {
            index = this.toString().indexOf(target.toString(), index);
            if (index != -1) {
                Object span = creator.createSpan();
                int end = index + target.length();
                if (index < end) {
                    setSpan(span, index, end, spanFlags);
                }
                index = index + target.length();
            }
        }
    }

    public interface SpanFactory {
        Object createSpan();
    }
}
