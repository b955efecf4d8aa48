package app.http2;

/**
 * The answer of a pay-service request: the parsed response, or the error that stopped it.
 */
public interface Callback2<T> {
    void onSuccess(T response);

    void onError(Exception error);
}
