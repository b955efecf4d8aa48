/*
 * Range strategy that takes the range straight from the layout at the given offset, with no line
 * expansion.
 */
package app.media;

public final class TimelineResolver implements DrawEntry {

    public static final TimelineResolver INSTANCE = new TimelineResolver();

    @Override
    public final long rangeFor(CallbackBinder itemsBefore, int offset) {
        return itemsBefore.layout.rangeAt(offset);
    }

}
