/*
 * Runs a callback once when its lifecycle reaches destroy, then unregisters itself from the
 * lifecycle given at construction. It does not register itself, so the caller must add it to that
 * same lifecycle.
 */
package app.util3;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestroyCallbackObserver implements DefaultLifecycleObserver {
    public final Function0<Unit> callback;
    public final Lifecycle lifecycle;

    public DestroyCallbackObserver(Lifecycle lifecycle, Function0<Unit> function0) {
        this.callback = function0;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.callback.invoke();
        this.lifecycle.removeObserver(this);
    }
}
