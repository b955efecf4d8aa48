package com.netease.nimlib.sdk;

/**
 * Stand-in for the IM SDK's entry point (the SDK is not served past 3.2.0, and the IM service it
 * talks to is not rebuilt): there is no IM service behind it, so it hands out no service.
 */
public final class NIMClient {
    private NIMClient() {
    }

    /** The service that implements the given interface; none, as no IM service runs here. */
    public static <T> T getService(Class<T> serviceClass) {
        return null;
    }
}
