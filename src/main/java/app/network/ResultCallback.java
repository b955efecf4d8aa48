/*
 * Receives an HttpRequest's outcome: the parsed value, or the error together with its request.
 */
package app.network;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(Exception error, HttpRequest<T> request);
}
