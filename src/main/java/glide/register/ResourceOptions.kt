package glide.register

import decoding.ContactRequest

object ResourceOptions {
  /**
   * Reads as false when a request leaves it unset; keyed by DrawableModelLoader's class name.
   */
  val enabledKey: ContactRequest<Boolean> = ContactRequest.withDefault(false, DrawableModelLoader::class.java.name)
}
