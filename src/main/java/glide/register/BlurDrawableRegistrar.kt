/*
 * Hands a Glide registry two DrawableModelLoader instances, one per input type, and maps each
 * input to Drawable. Input streams and byte buffers are both registered under the same label
 * string. Each loader gets the app context and a function that turns the raw model into what the
 * loader consumes.
 */
package glide.register

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Registry
import com.bumptech.glide.de
import module.RegistryModule
import app.util3.AppUtils
import java.io.InputStream
import java.nio.ByteBuffer

class BlurDrawableRegistrar : RegistryModule() {
  override fun registerComponents(context: Context, glide: de, registry: Registry) {
    registry.hW<InputStream, Drawable>(
      DrawableModelLoader(context, { it as InputStream }),
      InputStream::class.java, Drawable::class.java, AppUtils.unscramble("lypaael_dc_rgepnle")
    )
    // Byte buffers are wrapped in a new ByteBufferHolder before reaching the loader, while streams
    // pass through cast as they are.
    registry.hW<ByteBuffer, Drawable>(
      DrawableModelLoader(context, { ByteBufferHolder().apply { buffer = it as ByteBuffer } }),
      ByteBuffer::class.java, Drawable::class.java, AppUtils.unscramble("lypaael_dc_rgepnle")
    )
  }
}
