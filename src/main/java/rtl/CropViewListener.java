/*
 * Implements SourceMarker by holding the UCropView given at construction, with no behavior of its
 * own.
 */
package rtl;

import app.crop.result.SourceMarker;

import com.yalantis.ucrop.view.UCropView;

public final class CropViewListener implements SourceMarker {
    public final UCropView uCropView;

    public CropViewListener(UCropView uCropView) {
        this.uCropView = uCropView;
    }

}
