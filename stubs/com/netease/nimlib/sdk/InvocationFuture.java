package com.netease.nimlib.sdk;

/** Stand-in for the IM SDK's pending call (the SDK is not served past 3.2.0): its result goes to the callback set. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
