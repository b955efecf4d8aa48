package app.startup;

import android.content.Context;

/**
 * A pay plug-in's context step: PaySdk.init looks up the implementation that the router holds for
 * this protocol (InstanceProvider) and hands it the application context; with none registered the
 * step is skipped.
 */
public interface ContextModule {
    void attach(Context context);
}
