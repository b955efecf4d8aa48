/*
 * Clears the next field of a TranRequest when the watched owner is destroyed, then removes itself
 * from that owner's lifecycle, so it acts once.
 */
package app.lifecycle5;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import pay.tran.TranRequest;

public final class ClearOnDestroyObserver implements LifecycleEventObserver {

	public final TranRequest holder;
	public final LifecycleOwner lifecycle;

	public ClearOnDestroyObserver(TranRequest holder, LifecycleOwner lifecycle) {
		this.holder = holder;
		this.lifecycle = lifecycle;
	}

	@Override
	public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
		if (event == Lifecycle.Event.ON_DESTROY) {
			holder.next = null;
			// Removes itself through the owner given at construction, not the event source.
			lifecycle.getLifecycle().removeObserver(this);
		}
	}
}
