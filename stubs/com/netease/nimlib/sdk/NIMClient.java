package com.netease.nimlib.sdk;

/**
 * Stand-in for the IM SDK's entry point (the SDK is not served past 3.2.0, and the IM service it
 * talks to is not rebuilt): the services it hands out work over ImServer, the IM service in memory;
 * once started, it logs in the login that the app configured it with, as the SDK logs in by itself.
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

    /** Starts the SDK with the options given to config; the configured login, when there is one, follows on the main thread. */
    public static void initSDK() {
        started = true;
        com.netease.nimlib.sdk.auth.LoginInfo info = loginInfo;
        if (info != null) new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> com.netease.nimlib.ImServer.login(info));
    }

    /** The status bar texts that the app last set; null until it sets them. */
    private static NimStrings strings;

    /** Keeps the app's status bar texts for the notifications. */
    public static void updateStrings(NimStrings nimStrings) {
        strings = nimStrings;
    }

    /** The service of each interface that ImServer's services implement, one each. */
    private static final java.util.Map<Class<?>, Object> services = new java.util.HashMap<>();

    static {
        Object messages = new com.netease.nimlib.session.MsgServiceImpl();
        services.put(com.netease.nimlib.sdk.msg.MsgService.class, messages);
        services.put(com.netease.nimlib.sdk.msg.MsgServiceObserve.class, messages);
        Object auth = new com.netease.nimlib.auth.AuthServiceImpl();
        services.put(com.netease.nimlib.sdk.auth.AuthService.class, auth);
        services.put(com.netease.nimlib.sdk.auth.AuthServiceObserver.class, auth);
        Object teams = new com.netease.nimlib.team.TeamServiceImpl();
        services.put(com.netease.nimlib.sdk.team.TeamService.class, teams);
        services.put(com.netease.nimlib.sdk.team.TeamServiceObserver.class, teams);
    }

    /** The service that implements the given interface, or null for one that no service here implements. */
    public static <T> T getService(Class<T> serviceClass) {
        return serviceClass.cast(services.get(serviceClass));
    }
}
