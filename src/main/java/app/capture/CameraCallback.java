package app.capture;

/**
 * The callback of the picker's camera view: app.camera3.CameraViewHolder is one, holding the
 * CustomCameraView that it belongs to. No member of it is called.
 */
public interface CameraCallback {
}
