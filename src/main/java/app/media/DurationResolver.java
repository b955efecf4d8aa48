/*
 * Range strategy that expands a position in the layout's current input text to its enclosing line
 * and returns that start and end packed into one long.
 */
package app.media;

import app.chat.compose.ComposeUtilsKt;
import app.util.AppUtils;

public final class DurationResolver implements DrawEntry {

    public static final DurationResolver INSTANCE = new DurationResolver();

    @Override
    public final long rangeFor(CallbackBinder sequence, int lines) {
        String text = sequence.layout.input.text.value;
        int start = ComposeUtilsKt.lineStartBefore(lines, text);
        int end = ComposeUtilsKt.lineEndFrom(lines, text);
        return AppUtils.packRange(start, end);
    }

}
