/*
 * Application subclass that publishes its application context in a static field during onCreate
 * and logs startup. mainHandler gives static access to the main thread.
 */
package app.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.util3.AppUtils;
import app.util3.Logger2;

public final class App extends Application {
    public static Application instance;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        // instance stays null until this runs, so any static read before Application.onCreate gets
        // null.
        instance = (Application) getApplicationContext();
        Logger2 logger2 = Logger2.instance;
        Logger2.log(AppUtils.unscramble("CnioocopnlmitmpaA"), AppUtils.unscramble("oarCeent"));
    }
}
