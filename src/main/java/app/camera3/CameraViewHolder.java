/*
 * Stores a CustomCameraView reference as a CameraCallback and adds no behaviour of its own.
 */
package app.camera3;

import app.capture.CameraCallback;

import com.luck.picture.lib.camera.CustomCameraView;

public final class CameraViewHolder implements CameraCallback
{
    public final CustomCameraView view;

    public CameraViewHolder( CustomCameraView view)
    {
        this.view = view;
    }
}
