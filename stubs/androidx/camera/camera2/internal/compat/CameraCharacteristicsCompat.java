package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Stand-in for CameraX's wrapper of a camera's characteristics (the camera is a device, and CameraX
 * is served by no registry this build reaches): the values are read from the platform's
 * characteristics.
 */
public final class CameraCharacteristicsCompat {
    private final CameraCharacteristics characteristics;

    public CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** The value under key, or null when the camera does not report it. */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
