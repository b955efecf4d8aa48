/*
 * Crop geometry, scale and rotation that BitmapCropTask copies at construction.
 */
package app.crop.model;

import android.graphics.RectF;

public final class CropParams {
    public RectF cropRect;
    public RectF imageRect;
    public float scale;
    public float rotation;

}
