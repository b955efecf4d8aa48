package app.stash;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity that was last paused (ActivityTracker records it on every pause), held
 * weakly so the stash never keeps a finished activity alive.
 */
public final class StashLoader {
    private static final StashLoader INSTANCE = new StashLoader();

    private WeakReference<Activity> lastPaused;

    private StashLoader() {
    }

    public static StashLoader getInstance() {
        return INSTANCE;
    }

    public void record(Activity activity) {
        lastPaused = activity != null ? new WeakReference<>(activity) : null;
    }
}
