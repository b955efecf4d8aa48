package app.capture;

/**
 * Stand-in for the callback of PictureSelector's camera view (a camera, which is not rebuilt): the
 * stand-in camera takes no picture, so it has nothing to call back.
 */
public interface CameraCallback {
}
