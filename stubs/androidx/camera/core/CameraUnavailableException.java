package androidx.camera.core;

/**
 * Stand-in for CameraX's "camera unavailable" failure (the camera is a device, and CameraX is
 * served by no registry this build reaches): a reason code and a cause.
 */
public class CameraUnavailableException extends Exception {
    private final int reason;

    public CameraUnavailableException(int reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
