/*
 * Base of Success and Failure; value() returns a Success's value, otherwise null.
 */
package app.live.model;

public abstract class Result2<T> {

    public final T value() {
        return this instanceof Success ? ((Success<T>)this).value : null;
    }
}
