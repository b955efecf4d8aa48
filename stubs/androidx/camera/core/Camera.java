package androidx.camera.core;

/**
 * Stand-in for a bound CameraX camera (the camera is a device, and CameraX is served by no registry
 * this build reaches). The stand-in provider has none to hand out.
 */
public interface Camera {
}
