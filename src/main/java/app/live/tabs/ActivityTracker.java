package app.live.tabs;

import app.live.dispatch.ConfigHolderKt;
import app.stash.StashLoader;
import app.state.Background;
import app.state.Foreground;
import app.util3.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Keeps ConfigHolder's cachedRef (the weak reference DialogVisibilityHandler reads as the top
 * activity) on the activity most recently created or resumed. It is held
 * through a WeakReference so the activity can still be collected.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity != null) {
            Reference reference = ConfigHolderKt.cachedRef;
            // A new reference is made only when the stored one points elsewhere or was cleared.
            if ((reference != null ? (Activity) reference.get() : null) != activity) {
                ConfigHolderKt.cachedRef = new WeakReference(activity);
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // The activity is recorded before the reference is dropped. Between a pause and the next
        // resume, cachedRef is null.
        StashLoader.getInstance().record(activity);
        ConfigHolderKt.cachedRef = null;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (activity != null) {
            Reference reference = ConfigHolderKt.cachedRef;
            if ((reference != null ? (Activity) reference.get() : null) != activity) {
                ConfigHolderKt.cachedRef = new WeakReference(activity);
            }
        }
        // These hooks run on every resume, after cachedRef already points at this activity.
        if (Foreground.enabled) {
            Foreground.reporter.send(StringDecoder.unscramble(""));
        }
        if (Background.active) {
            Background.timer.schedule(0);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
