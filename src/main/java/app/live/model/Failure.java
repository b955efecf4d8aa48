/*
 * The failed kind of Result2, keeping the Throwable behind the failure.
 */
package app.live.model;

public final class Failure<T> extends Result2<T> {

    public final Throwable cause;

    public Failure( Throwable cause) {
        this.cause = cause;
    }
}
