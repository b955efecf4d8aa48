package app.typeface;

/**
 * Attributes used to read a text appearance.
 */
public final class TextAppearanceAttrs {
    /**
     * Single-element array, so textAppearance sits at index 0.
     */
    public static final int[] TEXT_APPEARANCE_ATTRS = {
        android.R.attr.textAppearance
    };
}
