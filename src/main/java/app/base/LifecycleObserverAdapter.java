/*
 * Bridges androidx DefaultLifecycleObserver events to a LifecycleCallbacks target, one event to
 * one call. Only onDestroy passes the owner on; the other events drop it. Events are delivered for
 * as long as the adapter stays added to a Lifecycle.
 */
package app.base;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverAdapter implements DefaultLifecycleObserver {
    /**
     * Held strongly, so the target stays reachable as long as a lifecycle keeps this observer.
     */
    public final LifecycleCallbacks callbacks;

    public LifecycleObserverAdapter(LifecycleCallbacks lifecycleCallbacks) {
        this.callbacks = lifecycleCallbacks;
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        this.callbacks.onResume();
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        this.callbacks.onStart();
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        this.callbacks.onStop();
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        this.callbacks.onCreate();
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        this.callbacks.onPause();
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.callbacks.onDestroy(lifecycleOwner);
    }
}
