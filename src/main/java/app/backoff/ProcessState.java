package app.backoff;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

import lifecycle.BooleanListener;

/**
 * Whether the process is in the background: no activity of it is started. Watched through the
 * application's activity callbacks once {@link #register} has run; each change is told to the
 * listeners (the gaze components join on attach) with the new value.
 */
public final class ProcessState {
    public static final HashSet<BooleanListener> listeners = new HashSet<>();
    public static volatile boolean inBackground = true;
    private static int startedCount;
    private static boolean registered;

    private ProcessState() {
    }

    /** Starts watching the application's activities; later calls do nothing. */
    public static synchronized void register(Application application) {
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                if (startedCount == 1) {
                    setInBackground(false);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (startedCount > 0) {
                    startedCount--;
                }
                if (startedCount == 0) {
                    setInBackground(true);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void setInBackground(boolean background) {
        if (inBackground == background) {
            return;
        }
        inBackground = background;
        ArrayList<BooleanListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (BooleanListener listener : copy) {
            listener.onChanged(background);
        }
    }
}
