package app.holder;

/**
 * Mutable single-field holder.
 */
public final class Holder<T> {
    public T v;

    // Always throws a NullPointerException.
    public Holder() {
        throw null;
    }

    /**
     * This is the constructor to use. The int is ignored and v starts as null.
     */
    public Holder(int i) {}
}
