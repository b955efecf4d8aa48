/*
 * Pairs an Android context with a Glide bitmap pool for decoders.
 */
package bitmap.decode

import android.content.Context
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

data class BitmapDecoderContext(val context: Context, val bitmapPool: BitmapPool)
