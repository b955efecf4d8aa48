/*
 * Base for a view controller tied to a Fragment or FragmentActivity lifecycle. attach registers
 * with EventBus, takes the context and activity from the owner, installs a lifecycle observer,
 * then calls bindView and onAttached. Either the owner's destroy event or detach runs onDestroy,
 * which unregisters, calls onDetached, clears pending handler work and removes the observer. Pause
 * and resume are forwarded to onPaused and onResumed; the other hooks do nothing.
 */
package app.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.chat.compose.ChatUtils;
import app.events5.EventBus;

public abstract class LifecycleAttachedView implements LifecycleCallbacks {
    /**
     * Makes attach a no-op while it is set. detach clears it before tearing down, which allows a
     * later attach.
     */
    public boolean attached;
    public Context context;
    public FragmentActivity activity;
    public LifecycleObserverAdapter lifecycleObserver;
    public final LifecycleOwner lifecycleOwner;
    public final View view;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public LifecycleAttachedView(View view, LifecycleOwner lifecycleOwner, boolean z) {
        this.view = view;
        this.lifecycleOwner = lifecycleOwner;
        // With z false, the caller must call attach itself; nothing is bound until then.
        if (z) {
            attach();
        }
    }

    public final void attach() {
        if (!this.attached) {
            this.attached = true;
            EventBus.INSTANCE.registerIfAnnotated(this);
            LifecycleOwner lifecycleOwner = this.lifecycleOwner;
            if (lifecycleOwner instanceof Fragment) {
                Fragment fragment = (Fragment) lifecycleOwner;
                // requireContext throws if the fragment has no context yet, so a Fragment owner
                // must already be attached when attach runs.
                this.context = fragment.requireContext();
                this.activity = fragment.getActivity();
            }
            // For an owner that is neither a Fragment nor a FragmentActivity, context and activity
            // stay null.
            if (lifecycleOwner instanceof FragmentActivity) {
                this.activity = (FragmentActivity) lifecycleOwner;
                this.context = (Context) lifecycleOwner;
            }
            // Removes any observer left from an earlier cycle, so the owner never holds two of
            // them.
            LifecycleObserverAdapter lifecycleObserverAdapter = this.lifecycleObserver;
            if (lifecycleObserverAdapter != null) {
                lifecycleOwner.getLifecycle().removeObserver(lifecycleObserverAdapter);
            }
            // The returned adapter is kept so that onDestroy and a later attach can remove it from
            // the lifecycle.
            this.lifecycleObserver = ChatUtils.attachObserver(lifecycleOwner.getLifecycle(), this);
            // Runs after context and activity are set, so bindView and onAttached can rely on
            // them.
            bindView(this.view);
            onAttached();
        }
    }

    public void onAttached() {
    }

    /** The reverse of attach, before the owner ends: unregisters, runs onDetached and drops pending work. */
    public final void detach() {
        if (this.attached) {
            this.attached = false;
            // Reuses the destroy path for teardown, passing the owner stored at construction.
            onDestroy(this.lifecycleOwner);
        }
    }

    public abstract void bindView(View view);

    public abstract void onDetached();

    @Override // app.base.LifecycleCallbacks
    public final void onCreate() {
    }

    @Override // app.base.LifecycleCallbacks
    public final void onPause() {
        onPaused();
    }

    public void onPaused() {
    }

    @Override // app.base.LifecycleCallbacks
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        EventBus.INSTANCE.unregister(this);
        onDetached();
        // A null token removes every pending callback and message posted to this handler.
        this.handler.removeCallbacksAndMessages(null);
        LifecycleObserverAdapter lifecycleObserverAdapter = this.lifecycleObserver;
        if (lifecycleObserverAdapter != null) {
            this.lifecycleOwner.getLifecycle().removeObserver(lifecycleObserverAdapter);
        }
    }

    @Override // app.base.LifecycleCallbacks
    public final void onResume() {
        onResumed();
    }

    @Override // app.base.LifecycleCallbacks
    public final void onStart() {
    }

    public void onResumed() {
    }

    @Override // app.base.LifecycleCallbacks
    public final void onStop() {
    }
}
