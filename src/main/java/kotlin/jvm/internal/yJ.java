/*
 * Mutable single-value holder whose toString renders the held value, or "null" when unset.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

public final class yJ<T> implements Serializable {

    public T element;

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
