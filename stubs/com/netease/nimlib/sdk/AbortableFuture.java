package com.netease.nimlib.sdk;

/** Stand-in for the IM SDK's pending call that can be called off (the SDK is not served past 3.2.0). */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
