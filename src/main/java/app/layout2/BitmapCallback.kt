package app.layout2

import android.graphics.Bitmap
import android.graphics.Color
import app.util3.AppUtils

/** Stores the loaded bitmap on the item (a transparent 16x16 one if none came) and counts the item as loaded. */
class BitmapCallback(
    val item: LiveStreamFragment,
    val renderer: TextureRenderer,
) : (Bitmap?) -> Unit {
    override fun invoke(headerStr: Bitmap?) {
        val bmp = headerStr ?: run {
            AppUtils.unscramble("Al.nuieAgPilainxmPMrmnyi")
            AppUtils.unscramble("f eh mctigea")
            AppUtils.unscramble(" atnir tulebn prlmu")
            // A transparent 16x16 placeholder stands in for a missing bitmap, so the item still
            // gets an ARGB_8888 bitmap.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.TRANSPARENT) }
        }
        item.bitmap = bmp
        AppUtils.unscramble("Al.nuieAgPilainxmPMrmnyi")
        AppUtils.unscramble("f eh mctigea")
        AppUtils.unscramble(" stinishpi bif a m")
        headerStr?.hashCode()

        // Called on both paths, so every image request counts once toward the item total.
        TextureRenderer.signalLoaded(renderer)
    }
}
