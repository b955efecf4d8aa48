package com.netease.nimlib.sdk;

/**
 * Stand-in for the IM SDK's observer callback (the SDK is not served at the version the code
 * uses): a listener that the SDK's services call with each event they publish.
 */
public interface Observer<T> {
    void onEvent(T event);
}
