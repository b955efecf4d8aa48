package app.network;

import app.http2.Callback2;

/**
 * A pay-SDK callback (app.http2.Callback2, whose onError takes the error alone) as the
 * ResultCallback of a request (RequestParams.callback): each answer is handed on unchanged.
 */
public final class Callback2Adapter<T> implements ResultCallback<T> {
    public final Callback2<T> callback;

    public Callback2Adapter(Callback2<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(T result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(Exception error, HttpRequest<T> request) {
        callback.onError(error);
    }
}
