package activationui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the device activation SDK's activity watcher (the SDK is not served): it keeps the
 * activity in front, which a partner channel reads its token from.
 */
public class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public static volatile Activity current;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
