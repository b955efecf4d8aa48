package glide.register

import com.bumptech.glide.load.Option as ContactRequest

object ResourceOptions {
  /**
   * Reads as false when a request leaves it unset; keyed by DrawableModelLoader's class name.
   */
  val enabledKey: ContactRequest<Boolean> = ContactRequest.memory(DrawableModelLoader::class.java.name, false)
}
