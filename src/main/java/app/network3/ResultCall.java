package app.network3;

import app.api.ApiResult;

import app.netcall.Call2;
import app.netcall.Callback2;
import app.netcall.Response2;

import app.util3.AppUtils;

import okhttp3.Request;

/**
 * Wraps an ApiResult call as a CallResult call. Everything except enqueue and execute forwards to
 * the delegate.
 */
public final class ResultCall implements Call2<CallResult<?>> {
    public final Call2<ApiResult<?>> delegate;
    public final Class<?> responseClass;

    public ResultCall(Call2<ApiResult<?>> delegate, Class<?> responseClass) {

        this.delegate = delegate;
        this.responseClass = responseClass;
    }

    @Override
    public final void enqueue(final Callback2<CallResult<?>> callback) {

        // ApiCallback converts the delegate's outcome for the caller's callback.
        final ApiCallback apiCallback = new ApiCallback(this, callback, this.responseClass);
        this.delegate.enqueue((Callback2) apiCallback);
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final Response2<CallResult<?>> execute() {
        // Only asynchronous use is supported; execute always throws.
        String message = AppUtils.unscramble("Rnltpetolstusnoce xpue eos reapC");
        throw new UnsupportedOperationException(message);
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
    public final Call2<CallResult<?>> clone() {

        // Clones the delegate, so the copy can be enqueued independently of this instance.
        ResultCall copy = new ResultCall(delegate.clone(), this.responseClass);
        return copy;
    }

}
