/*
 * Immutable holder for one Object reference; the type parameter T does not constrain what the
 * field stores.
 */
package app.common2;

public final class ValueHolder<T> {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
