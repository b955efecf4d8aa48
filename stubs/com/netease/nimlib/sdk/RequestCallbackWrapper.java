package com.netease.nimlib.sdk;

/**
 * Stand-in for the IM SDK's one-method request callback (the SDK is not served past 3.2.0): every
 * outcome arrives at onResult, with code 200 for success, the failure code, or the exception (its
 * code then is -1, as nothing gives one).
 */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_EXCEPTION = -1;

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T result) {
        onResult(CODE_SUCCESS, result, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(CODE_EXCEPTION, null, exception);
    }
}
