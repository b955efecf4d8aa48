/*
 * Implements ImageMarker by holding a UCropView, which the animation listeners reach by casting
 * the marker back to this class.
 */
package rtl;

import app.crop.result.ImageMarker;

import com.yalantis.ucrop.view.UCropView;

public final class CropViewCallback implements ImageMarker {
    public final UCropView uCropView;

    public CropViewCallback(UCropView uCropView) {
        this.uCropView = uCropView;
    }
}
