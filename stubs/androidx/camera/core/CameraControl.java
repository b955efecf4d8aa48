package androidx.camera.core;

/**
 * Stand-in for CameraX's camera control (the camera is a device, and CameraX is served by no
 * registry this build reaches). Only the failure type that the callers raise is here.
 */
public interface CameraControl {

    /** Fails a camera operation that can no longer run, such as one on an inactive camera. */
    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
