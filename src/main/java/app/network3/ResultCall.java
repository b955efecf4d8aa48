/*
 * Adapts a Retrofit call so it delivers app.network3.ApiResult values. enqueue hands the delegate
 * an ApiCallback built from this wrapper, the caller's callback and responseClass. cancel, the
 * state queries, timeout and request go straight to the delegate.
 */
package app.network3;

import app.api.ApiResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util3.AppUtils;

import okhttp3.Request;

/**
 * Wraps an app.api.ApiResult call as an app.network3.ApiResult (Success or Failure) call.
 * Everything except enqueue and execute forwards to the delegate.
 */
public final class ResultCall implements Call<app.network3.ApiResult<?>> {
    public final Call<ApiResult<?>> delegate;
    /**
     * The raw class passed in from ResultCallAdapter and forwarded to every ApiCallback.
     */
    public final Class<?> responseClass;

    public ResultCall(Call<ApiResult<?>> delegate, Class<?> responseClass) {

        this.delegate = delegate;
        this.responseClass = responseClass;
    }

    @Override
    public final void enqueue(final Callback<app.network3.ApiResult<?>> callback) {

        final ApiCallback apiCallback = new ApiCallback(this, callback, this.responseClass);
        // The raw Callback cast lets the wrapper's callback receive the delegate's
        // app.api.ApiResult responses.
        this.delegate.enqueue((Callback) apiCallback);
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final Response<app.network3.ApiResult<?>> execute() {
        // Only asynchronous use is supported; a blocking execute always throws.
        String message = AppUtils.unscramble("Rnltpetolstusnoce xpue eos reapC");
        throw new UnsupportedOperationException(message);
    }

    @Override
    public final boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public final okio.Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public final Request request() {
        return this.delegate.request();
    }

    @Override
    public final Call<app.network3.ApiResult<?>> clone() {

        // Cloning wraps a clone of the delegate with the same responseClass, so the copy can be
        // enqueued even after this call has run.
        return new ResultCall(delegate.clone(), this.responseClass);
    }

}
