/*
 * Runs the application's one-time initialization before the framework onCreate. The Initializer
 * comes from a Container built on AppComponentFactory. The same container also serves get(), which
 * is this class's Provider implementation.
 */
package app.live.tabs;

import android.app.Application;

import app.component.Provider;
import app.inject.Container;

import com.normetra.app.live.DatingApplication;

public abstract class BaseApplication extends Application implements Provider {
    public boolean initialized = false;
    public final Container component = new Container(new AppComponentFactory());

    @Override
    public void onCreate() {
        // The flag makes the block run at most once per instance, even if onCreate is called
        // again.
        if (!this.initialized) {
            this.initialized = true;
            Initializer initializer = (Initializer) this.component.get();
            // Fails fast when this application is not the DatingApplication.
            DatingApplication application = (DatingApplication) this;
            initializer.initialize();
        }
        super.onCreate();
    }

    @Override
    public final Object get() {
        // Returns the same container value whose Initializer was used in onCreate.
        return this.component.get();
    }
}
