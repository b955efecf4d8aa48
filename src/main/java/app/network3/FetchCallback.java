/*
 * Completes the continuation from a Retrofit callback, either with the data of a successful
 * ApiResult or with a Result.Failure. HTTP errors, unsuccessful or missing ApiResult bodies and
 * transport failures all become failures. The resumed coroutine therefore receives data only for a
 * 2xx response whose body reports success.
 */
package app.network3;

import app.api.ApiResult;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import retrofit2.Call;

import retrofit2.Callback;


import app.util3.AppUtils;

import com.normetra.lib.frame.network.model.NetException;

import kotlin.Result;

import okhttp3.Response;

/**
 * Bridges a Call callback to a continuation. Every path calls resumeWith exactly once.
 */
public final class FetchCallback implements Callback<ApiResult<Object>> {
    public final CancellableContinuation<Object> continuation;

    public FetchCallback(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(final Call<ApiResult<Object>> call, final retrofit2.Response<ApiResult<Object>> response) {

        Response rawResponse = response.raw();

        if (!rawResponse.isSuccessful()) {
            // Example: a 404 becomes a NetException with code "404" and the response's reason
            // phrase.
            String code = String.valueOf(rawResponse.code());
            String message = rawResponse.message();
            NetException exception = new NetException(code, message);
            Result.Failure failure = new Result.Failure(exception);

            this.continuation.resumeWith(failure);
        } else {

            ApiResult<Object> result = response.body();
            if (result != null && result.isSuccess()) {
                CancellableContinuation it = this.continuation;
                Object data = result != null ? result.getData() : null;
                // Success resumes with the bare data value, which Kotlin's Result treats as a
                // successful result; that value may itself be null.
                it.resumeWith(data);
            } else {

                // A null body under a 2xx status lands here too, with a scrambled fallback status
                // and a null message.
                String status = result != null ? String.valueOf(result.getStatus()) : AppUtils.unscramble("0");
                String msg = result != null ? result.getMsg() : null;
                Result.Failure failure = new Result.Failure(new NetException(status, msg));
                this.continuation.resumeWith(failure);
            }
        }
    }

    @Override
    public final void onFailure(Call<ApiResult<Object>> call, Throwable t) {
        // Transport errors and cancellations pass through as they are, without being wrapped in
        // NetException.
        Result.Failure failure = new Result.Failure(t);
        this.continuation.resumeWith(failure);
    }
}
