/*
 * Exposes a publicly assignable LifecycleRegistry as its Lifecycle; getLifecycle returns null
 * until lifecycleRegistry is set.
 */
package app.live.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleHolder implements LifecycleOwner {

    public LifecycleRegistry lifecycleRegistry;

    @Override
    public final Lifecycle getLifecycle () {return lifecycleRegistry;}
}
