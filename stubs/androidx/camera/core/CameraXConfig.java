package androidx.camera.core;

/**
 * Stand-in for CameraX's configuration (the camera is a device, and CameraX is served by no
 * registry this build reaches). The stand-in camera provider has no camera, so a configuration
 * carries nothing.
 */
public final class CameraXConfig {

    /** The application hands CameraX its configuration through this. */
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
