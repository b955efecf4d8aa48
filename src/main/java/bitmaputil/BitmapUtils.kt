package bitmaputil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Drawable to bitmap, for DtBackgroundView's bitmap background (a BitmapShader needs a bitmap).
 */
object BitmapUtils {
    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn at its intrinsic size into
     * a new bitmap. A drawable with no intrinsic size (a plain colour, a shape without a size) gives
     * null.
     */
    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        if (width <= 0 || height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val oldBounds = drawable.copyBounds()
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        drawable.bounds = oldBounds
        return bitmap
    }
}
