/*
 * Fragment callbacks that log events when monitoring is enabled. They hand a paused fragment's
 * view group to ImageRecycler.deferRecycle and a resumed one to cancelRecycle. Views of torn-down
 * fragments go to DrawEntry.watchView, and ComponentMemoryMonitor.settings.fragmentMode picks the
 * moment. Mode 1 watches as soon as the fragment's view is destroyed, while mode 2 records a weak
 * reference then and watches that view when the fragment itself is destroyed. Each handler catches
 * and logs its own exceptions, so none propagate into the fragment manager.
 */
package app.device4;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import app.util3.AppUtils;
import app.view.DrawEntry;
import app.view.ImageRecycler;

public final class FragmentLifecycleLogger extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Used only in fragmentMode 2. It keeps the view each fragment had when its view was
     * destroyed, for use in onFragmentDestroyed. Weak keys and WeakReference values stop this map
     * from keeping fragments or views alive.
     */
    private final Map<Fragment, WeakReference<View>> destroyedViews = new WeakHashMap<>();

    @Override
    public final void onFragmentCreated(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
        ComponentMemoryMonitor monitor = ComponentMemoryMonitor.INSTANCE;
    }

    @Override
    public final void onFragmentDestroyed(FragmentManager fragmentManager, Fragment f) {
        ComponentMemoryMonitor monitor = ComponentMemoryMonitor.INSTANCE;
        try {
            if (ComponentMemoryMonitor.isEnabled()) {
                Log.d(AppUtils.unscramble("PeeleselnRdagaearH"), AppUtils.unscramble("dotsr:ey") + f + AppUtils.unscramble(", ") + f.getView());
            }
            app.monitor.MonitorSettings config = ComponentMemoryMonitor.settings;
            if (config != null && config.fragmentMode == 2) {
                // Removing consumes the entry, so a recorded view is watched at most once. With no
                // entry, for example when the fragment never had its view destroyed, it falls back
                // to f.getView(). If the reference was already cleared, watchView receives null.
                WeakReference<View> ref = destroyedViews.remove(f);
                View view = ref != null ? ref.get() : f.getView();
                if (ComponentMemoryMonitor.isEnabled()) {
                    Log.i(AppUtils.unscramble("PeeleselnRdagaearH"), AppUtils.unscramble("dotsr:ey") + f + AppUtils.unscramble("view"));
                }
                DrawEntry.watchView(AppUtils.unscramble("Fegamtrn"), view);
            }
        } catch (Exception e) {
            Log.e(AppUtils.unscramble("PeeleselnRdagaearH"), AppUtils.unscramble("otnoser:Dy") + f + AppUtils.unscramble("\uff0c:e") + e.getMessage(), e);
        }
    }

    @Override
    public final void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
        ComponentMemoryMonitor monitor = ComponentMemoryMonitor.INSTANCE;
        try {
            if (ComponentMemoryMonitor.isEnabled()) {
                Log.d(AppUtils.unscramble("PeeleselnRdagaearH"), AppUtils.unscramble("p:aseu") + fragment);
            }
            // instanceof is false for null, so fragments without a view, or whose view is not a
            // ViewGroup, are skipped.
            if (fragment.getView() instanceof ViewGroup) {
                ImageRecycler.deferRecycle((ViewGroup) fragment.getView());
            }
        } catch (Exception e) {
            Log.e(AppUtils.unscramble("PeeleselnRdagaearH"), AppUtils.unscramble("osaPu:ne") + fragment + AppUtils.unscramble("\uff0c:e") + e.getMessage(), e);
        }
    }

    @Override
    public final void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        ComponentMemoryMonitor monitor = ComponentMemoryMonitor.INSTANCE;
        try {
            if (ComponentMemoryMonitor.isEnabled()) {
                Log.d(AppUtils.unscramble("PeeleselnRdagaearH"), AppUtils.unscramble("rem:sue") + fragment);
            }
            // Cancels the deferred recycle that onFragmentPaused queued for the same view group.
            if (fragment.getView() instanceof ViewGroup) {
                ImageRecycler.cancelRecycle((ViewGroup) fragment.getView());
            }
        } catch (Exception e) {
            Log.e(AppUtils.unscramble("PeeleselnRdagaearH"), AppUtils.unscramble("ouR:ensme") + fragment + AppUtils.unscramble("\uff0c:e") + e.getMessage(), e);
        }
    }

    @Override
    public final void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        ComponentMemoryMonitor monitor = ComponentMemoryMonitor.INSTANCE;
        try {
            if (ComponentMemoryMonitor.isEnabled()) {
                Log.d(AppUtils.unscramble("PeeleselnRdagaearH"), AppUtils.unscramble("Dowr:Vtsyeei") + fragment + AppUtils.unscramble(", ") + fragment.getView());
            }
            app.monitor.MonitorSettings config = ComponentMemoryMonitor.settings;
            // The two mode checks are exclusive: mode 2 only records the view here, mode 1 watches
            // it immediately, and any other mode does neither.
            if (config != null && config.fragmentMode == 2) {
                destroyedViews.put(fragment, new WeakReference<>(fragment.getView()));
            }
            if (config != null && config.fragmentMode == 1) {
                View view = fragment.getView();
                if (ComponentMemoryMonitor.isEnabled()) {
                    Log.i(AppUtils.unscramble("PeeleselnRdagaearH"), AppUtils.unscramble("Dowr:Vtsyeei") + fragment + AppUtils.unscramble(", ") + view);
                }
                DrawEntry.watchView(AppUtils.unscramble("Fegamtrn"), view);
            }
        } catch (Exception e) {
            Log.e(AppUtils.unscramble("PeeleselnRdagaearH"), AppUtils.unscramble("otiDynVs:weoer") + fragment + AppUtils.unscramble("\uff0c:e") + e.getMessage(), e);
        }
    }
}
