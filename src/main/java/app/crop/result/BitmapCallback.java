/*
 * Callback pair for a bitmap load: the bitmap with a key and two paths, or an exception.
 */
package app.crop.result;

import android.graphics.Bitmap;

import app.crop.model.TripleKey;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap, TripleKey exifInfo, String imagePath, String path);

    void onFailure(Exception bitmapWorkerException);
}
