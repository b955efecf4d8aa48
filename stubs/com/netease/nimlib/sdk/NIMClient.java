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

    /** Whether the app has started the SDK in this process. */
    private static boolean started;

    /** Starts the SDK with the options given to config; here it only records that it was started. */
    public static void initSDK() {
        started = true;
    }

    /** The status bar texts that the app last set; null until it sets them. */
    private static NimStrings strings;

    /** Keeps the app's status bar texts for the notifications. */
    public static void updateStrings(NimStrings nimStrings) {
        strings = nimStrings;
    }

    /** The service that implements the given interface; none, as no IM service runs here. */
    public static <T> T getService(Class<T> serviceClass) {
        return null;
    }
}
