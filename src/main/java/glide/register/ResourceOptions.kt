/*
 * Defines a memory-only Glide boolean option, off by default, keyed by the loader's class name.
 */
package glide.register

import com.bumptech.glide.load.Option

object ResourceOptions {
  val enabledKey: Option<Boolean> = Option.memory(DrawableModelLoader::class.java.name, false)
}
