/*
 * Builds styled text segment by segment into a StrikethroughBuilder, which is a
 * SpannableStringBuilder. Builder holds the segment in progress in current and appends it to
 * target when the next segment starts or when flushSegment is called. Use Factory.create, since a
 * bare Builder has both fields null.
 */
package app.text.span;

import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;

import app.util3.AppUtils;

public final class StrikethroughBuilder extends SpannableStringBuilder {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public static final class Builder {

        public StrikethroughBuilder target;
        public StyledText current;

        /**
         * Strikes through the whole current segment, so call it after startSegment and before the
         * next one.
         */
        public final void appendStrikethrough() {
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            current.applyStyle(strikethroughSpan);
        }

        public final void startSegment(CharSequence arg) {
            flushSegment();
            current = new StyledText(arg);
        }

        public final void flushSegment() {
            // A zero-length segment is not appended. The last segment reaches target only through
            // an explicit flushSegment; for example, startSegment("old"), appendStrikethrough(),
            // startSegment("new"), flushSegment() adds struck "old" and then plain "new".
            if (current.length() == 0) {
                return;
            }
            target.append(current);
            current = new StyledText(AppUtils.unscramble(""));
        }
    }

    public static final class Factory {

        public static Builder create() {
            Builder builder = new Builder();
            builder.current = new StyledText(AppUtils.unscramble(""));
            builder.target = new StrikethroughBuilder();
            return builder;
        }
    }
}
