package androidx.camera.core;

/**
 * Stand-in for CameraX's request for a surface to draw frames on (the camera is a device, and
 * CameraX is served by no registry this build reaches). With no camera, none is ever made.
 */
public final class SurfaceRequest {
    private SurfaceRequest() {
    }
}
