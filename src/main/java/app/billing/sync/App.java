/*
 * Android Application subclass whose onCreate only runs the base Application setup.
 */
package app.billing.sync;

import android.app.Application;

public final class App extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
