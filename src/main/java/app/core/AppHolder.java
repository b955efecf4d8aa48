package app.core;

import app.live.dispatch.ConfigHolderKt;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * The running application for code that reaches it without a Context. The application hands itself in
 * through init() when it is created; the fields stay null before that.
 */
public final class AppHolder {
    public static Application instance;
    public static Application application;
    public static Application appContext;
    public static Application applicationContext;
    public static Application context;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Set when the system refused a foreground service start; null until then. */
    public static Boolean startBlocked;

    private AppHolder() {
    }

    public static void init(Application app) {
        instance = app;
        application = app;
        appContext = app;
        applicationContext = app;
        context = app;
        // the same application under the name that the gateway setup (LiveConnector) and ReportOnce read
        ConfigHolderKt.appContext = app;
    }
}
