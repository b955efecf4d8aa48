/*
 * Holds a NetworkComponents instance in a field typed Object, so readers must cast it back.
 */
package wrapper;

import app.net.client2.NetworkComponents;

public final class ValueHolder<T> {
    public final Object payload;
    public ValueHolder(NetworkComponents payload) { this.payload = payload; }
}
