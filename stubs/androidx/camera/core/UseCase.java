package androidx.camera.core;

/**
 * Stand-in for CameraX's use case, what a camera is bound for (the camera is a device, and CameraX
 * is served by no registry this build reaches).
 */
public abstract class UseCase {
}
