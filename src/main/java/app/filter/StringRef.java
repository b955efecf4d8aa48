package app.filter;

/**
 * A text attribute of an inflated view (its name, as in the layout) and the string resource it
 * points at.
 */
public final class StringRef {
    public final String attrName;
    public final int resId;

    public StringRef(String attrName, int resId) {
        this.attrName = attrName;
        this.resId = resId;
    }
}
