package androidx.camera.lifecycle;

import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for a CameraX camera bound to a lifecycle owner (the camera is a device, and CameraX is
 * served by no registry this build reaches). The stand-in provider never makes one, as it has no
 * camera.
 */
public final class LifecycleCamera {
    public final Object lock = new Object();
    public final CameraUseCaseAdapter useCaseAdapter;
    private final LifecycleOwner lifecycleOwner;
    volatile boolean active = true;

    LifecycleCamera(LifecycleOwner lifecycleOwner, CameraUseCaseAdapter useCaseAdapter) {
        this.lifecycleOwner = lifecycleOwner;
        this.useCaseAdapter = useCaseAdapter;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }
}
