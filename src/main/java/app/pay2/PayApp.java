/*
 * Android Application subclass whose onCreate only runs the base setup.
 */
package app.pay2;

import android.app.Application;

public final class PayApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
