package app.live.ui5;

// Immutable holder for a single int index.
public final class IndexHolder {
    /**
     * Set once in the constructor, with no range check.
     */
    public final int index;
    public IndexHolder(int index) {
        this.index = index;
    }
}
