package androidx.camera.core;

/**
 * Stand-in for CameraX's image capture failure (the camera is a device, and CameraX is served by
 * no registry this build reaches): an error code with a message and a cause.
 */
public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
