package androidx.camera.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for CameraX's table of the cameras bound to lifecycle owners (the camera is a device,
 * and CameraX is served by no registry this build reaches). The stand-in provider has no camera,
 * so the table stays empty.
 */
public final class LifecycleCameraRepository {
    public final Object lock = new Object();
    /** The bound cameras, one per lifecycle owner; read and written under lock. */
    public final Map<LifecycleOwner, LifecycleCamera> cameras = new HashMap<>();

    /** Marks the cameras of owner inactive. */
    public void setInactive(LifecycleOwner owner) {
        synchronized (lock) {
            LifecycleCamera camera = cameras.get(owner);
            if (camera != null) {
                camera.active = false;
            }
        }
    }
}
