package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

/**
 * Stand-in for CameraX's Camera2 configuration (the camera is a device, and CameraX is served by
 * no registry this build reaches).
 */
public final class Camera2Config {
    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        return new CameraXConfig();
    }
}
