/*
 * Holds the option key that carries a blur config into decoding.
 */
package bitmap.decode

import blur.BlurConfig
import decoding.ContactRequest

object DecoderOptions {
  val decoderKey: ContactRequest<BlurConfig> = ContactRequest.withKey(BlurBitmapDecoder::class.java.name)
}
