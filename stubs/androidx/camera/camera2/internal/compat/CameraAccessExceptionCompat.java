package androidx.camera.camera2.internal.compat;

/**
 * Stand-in for CameraX's camera access failure (the camera is a device, and CameraX is served by
 * no registry this build reaches): a reason code and a message.
 */
public class CameraAccessExceptionCompat extends Exception {
    private final int reason;

    public CameraAccessExceptionCompat(int reason, String message) {
        super(message);
        this.reason = reason;
    }

    public final int getReason() {
        return reason;
    }
}
