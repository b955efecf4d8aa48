/*
 * Wraps another bitmap decoder so its output can be blurred with the RenderScript Toolkit and then
 * turned into the caller's output type. A source is claimed only when the options carry a blur
 * config and the wrapped decoder also accepts it. Decoding goes through three steps in turn: the
 * wrapped decoder, the blur step, then the supplied transformation. The companion lambdas supply
 * ready-made transformations that pair the bitmap with the context's bitmap pool or wrap that
 * result with the app resources.
 */
package bitmap.decode

import android.graphics.Bitmap
import android.util.Log
import com.google.android.renderscript.Toolkit
import decoding.EncodeOptions
import decoding.GameSession
import math.MathUtil
import resource.ResourceReference
import app.util3.AppUtils
import wrapper.AfterCallActionFollowData2
import wrapper.CallStateTransferChain

class BlurBitmapDecoder<Input, Output>(
  private val decoderContext: BitmapDecoderContext,
  private val decoder: GameSession<Input, Bitmap>,
  private val transformation: (Bitmap, BitmapDecoderContext) -> ResourceReference<Output>?
) : GameSession<Input, Output> {
  override fun handles(source: Input, options: EncodeOptions): Boolean {
    val decoderOptions = options.get(DecoderOptions.decoderKey)
    // A missing blur config rejects the source before the wrapped decoder is asked, because the &&
    // short-circuits.
    val handle = decoderOptions != null
    Log.d(AppUtils.unscramble("BiDeBelarprdoumct"), "handle $handle")
    return handle && decoder.handles(source, options)
  }

  override fun decode(source: Input, width: Int, height: Int, options: EncodeOptions): ResourceReference<Output>? {
    val decoderOptions = options.get(DecoderOptions.decoderKey)
    // If the wrapped decoder returns null, or its resource yields null, decoding ends with null
    // and no transformation runs.
    var bitmap: Bitmap = decoder.decode(source, width, height, options)?.get() ?: return null
    val count: Int = MathUtil.clamp(0, 0, 25)
    val radius: Int = MathUtil.clamp(0, 0, 25)
    // applies `radius` blur passes, each with blur radius `count`
    if (count != 0 && radius != 0) {
      repeat(radius) {
        bitmap = Toolkit.blur(bitmap, count)
      }
    }
    // The bitmap pool and context reach the transformation only through decoderContext, so every
    // transformation receives the same pair.
    return transformation(bitmap, decoderContext)
  }

  companion object {
    val blurTransform: (Bitmap, BitmapDecoderContext) -> ResourceReference<Bitmap>? =
      { bitmap, context -> AfterCallActionFollowData2.obtain(bitmap, context.bitmapPool) }

    /**
     * Builds on blurTransform; when that returns null, the wrapper is null too and no
     * CallStateTransferChain is created.
     */
    val drawableWrapper: (Bitmap, BitmapDecoderContext) -> Any? =
      { bitmap, context -> blurTransform(bitmap, context)?.run { CallStateTransferChain(context.context.resources, this) } }

    private val ResourceCast: (Bitmap, BitmapDecoderContext) -> ResourceReference<*>? =
      { bitmap, context -> drawableWrapper(bitmap, context) as? ResourceReference<*> }
  }
}
