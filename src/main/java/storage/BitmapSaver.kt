package storage

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** Writes a bitmap to a file as JPEG (quality 90, as ImageUtils encodes); false if it could not. */
object BitmapSaver {
    @JvmStatic
    fun save(bitmap: Bitmap?, file: File): Boolean {
        if (bitmap == null) return false
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: Exception) {
            false
        }
    }
}
