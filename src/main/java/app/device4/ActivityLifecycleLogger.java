/*
 * Writes debug logs for activity lifecycle events when ComponentMemoryMonitor.isEnabled() is true.
 * On creation it attaches a FragmentLifecycleLogger to each FragmentActivity's support fragment
 * manager and stores it in the shared ComponentMemoryMonitor.fragmentManagers map, keyed by
 * activity. On destruction it may pass the window's decor view to DrawEntry.watchView, depending
 * on ComponentMemoryMonitor.settings. It then unregisters and removes the stored fragment
 * callbacks, so each activity needs a matching create and destroy to leave the map empty.
 */
package app.device4;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.qI;

import app.util3.AppUtils;
import app.view.DrawEntry;

import java.util.HashMap;

public final class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        ComponentMemoryMonitor monitor = ComponentMemoryMonitor.INSTANCE;
        if (ComponentMemoryMonitor.isEnabled()) {
            Log.d(AppUtils.unscramble("PeeleselnRdagaearH"), AppUtils.unscramble("oaC:enetr") + activity);
        }
        // Only a FragmentActivity has a support fragment manager, so a plain Activity gets neither
        // fragment callbacks nor a map entry.
        if (activity instanceof FragmentActivity) {
            FragmentLifecycleLogger lifecycleCallbacks = new FragmentLifecycleLogger();
            // Registers the fragment callbacks recursively on the activity's fragment manager
            ((FragmentActivity) activity).getSupportFragmentManager().pw.ab.add(new qI.aB(lifecycleCallbacks, true));
            // The map entry is how onActivityDestroyed finds this exact callbacks instance to
            // unregister. A second create for the same activity replaces the stored value.
            HashMap hashMap = ComponentMemoryMonitor.fragmentManagers;
            hashMap.put(activity, lifecycleCallbacks);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ComponentMemoryMonitor monitor = ComponentMemoryMonitor.INSTANCE;
        // The try covers only the decor view step, so an exception from getWindow or watchView is
        // logged and the fragment callback cleanup below still runs.
        try {
            app.monitor.MonitorSettings config = ComponentMemoryMonitor.settings;
            // The view is watched only when settings exist and activityMode is positive. For
            // example, mode 1 watches it, while 0, a negative mode or null settings skip it.
            if (config != null && config.activityMode > 0) {
                View decorView = activity.getWindow().getDecorView();
                if (ComponentMemoryMonitor.isEnabled()) {
                    Log.d(AppUtils.unscramble("PeeleselnRdagaearH"), AppUtils.unscramble("otnoser:Dy") + activity + AppUtils.unscramble("\uff0c") + decorView);
                }
                if (decorView != null) {
                    DrawEntry.watchView(AppUtils.unscramble("Aiitvyct"), decorView);
                }
            }
        } catch (Exception e) {
            Log.e(AppUtils.unscramble("PeeleselnRdagaearH"), AppUtils.unscramble("otnoser:Dy") + activity + AppUtils.unscramble("\uff0c:e") + e.getMessage(), e);
        }
        if (activity instanceof FragmentActivity) {
            HashMap hashMap = ComponentMemoryMonitor.fragmentManagers;
            FragmentManager.FragmentLifecycleCallbacks callbacks = (FragmentManager.FragmentLifecycleCallbacks) hashMap.get(activity);
            if (callbacks != null) {
                ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(callbacks);
            }
            // remove runs even when no callbacks were found, so the destroyed activity never stays
            // as a key.
            hashMap.remove(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ComponentMemoryMonitor monitor = ComponentMemoryMonitor.INSTANCE;
        if (ComponentMemoryMonitor.isEnabled()) {
            Log.d(AppUtils.unscramble("PeeleselnRdagaearH"), AppUtils.unscramble("ouR:ensme") + activity);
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
        ComponentMemoryMonitor monitor = ComponentMemoryMonitor.INSTANCE;
        if (ComponentMemoryMonitor.isEnabled()) {
            Log.d(AppUtils.unscramble("PeeleselnRdagaearH"), AppUtils.unscramble("opo:Stn") + activity);
        }
    }
}
