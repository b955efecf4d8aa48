package com.netease.nimlib.sdk;

/**
 * Stand-in for the IM SDK's entry point (the SDK is not served past 3.2.0, and the IM service it
 * talks to is not rebuilt): there is no IM service behind it, so it hands out no service.
 */
public final class NIMClient {
    private NIMClient() {
    }

    /** The options and login that the app last configured the SDK with. */
    private static SDKOptions options;
    private static com.netease.nimlib.sdk.auth.LoginInfo loginInfo;

    /** Keeps the app's options and its stored login (null when none is stored). */
    public static void config(android.content.Context context, com.netease.nimlib.sdk.auth.LoginInfo info, SDKOptions sdkOptions) {
        loginInfo = info;
        options = sdkOptions;
    }

    /** The service that implements the given interface; none, as no IM service runs here. */
    public static <T> T getService(Class<T> serviceClass) {
        return null;
    }
}
