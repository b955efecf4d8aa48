package com.netease.nimlib.sdk;

/**
 * Stand-in for the IM SDK's request callback (the SDK is not served at the version the code
 * uses): how an asynchronous SDK call reports its result, a failure code, or an exception.
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
