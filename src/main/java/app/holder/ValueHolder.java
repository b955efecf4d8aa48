package app.holder;

/**
 * Mutable single-value holder; value starts as null.
 */
public final class ValueHolder<T> {
    public T value;
}
