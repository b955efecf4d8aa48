/*
 * Detaches a PayHandler2 from its downstream handler when the bound lifecycle reaches ON_DESTROY,
 * then unregisters itself; every other event is ignored.
 */
package app.paysdk.flow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class PayStateObserver implements LifecycleEventObserver {
    public final PayHandler2 handler;
    public final LifecycleOwner lifecycleOwner;
    @Override public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            handler.nextHandler = null;
            // Removal uses the owner stored at construction, which is the one registered in
            // PayHandler2.start.
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
    public PayStateObserver(PayHandler2 paymentHandler, LifecycleOwner owner) {
        handler = paymentHandler;
        lifecycleOwner = owner;
    }
}
