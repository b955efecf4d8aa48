/*
 * Output settings that BitmapCropTask copies at construction: format, quality, size limits and
 * paths.
 */
package app.crop.model;

import android.graphics.Bitmap;

public final class CropOptions {

    public Bitmap.CompressFormat format;
    public int quality;
    public int maxWidth;
    public int maxHeight;
    public String outputPath;
    public String inputPath;
}
