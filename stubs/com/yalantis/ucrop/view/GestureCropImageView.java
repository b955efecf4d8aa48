package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * Stand-in for the image cropper's picture view (uCrop as PictureSelector ships it, under the
 * shortened member names that the project's crop animations use; no registry serves that build):
 * it shows the picture through its own matrix, which eI moves, and keeps the crop rectangle that
 * setCropRect gives it.
 */
public class GestureCropImageView extends ImageView {
    private final Matrix imageMatrix = new Matrix();
    private final RectF cropRect = new RectF();

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    /** Moves the picture by dx and dy pixels. */
    public void eI(float dx, float dy) {
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    /** The area of the picture that a crop keeps, in view coordinates. */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
    }
}
