/*
 * The successful kind of Result2, carrying the value plus a long timestamp and a string header
 * map, all set once in the constructor.
 */
package app.live.model;

import java.util.Map;

public final class Success<T> extends Result2<T> {

    public final T value;

    public final long timestamp;

    public final Map<String, String> headers;

    public Success(T value, long timestamp, Map<String, String> headers) {
        this.value = value;
        this.timestamp = timestamp;
        this.headers = headers;
    }
}
