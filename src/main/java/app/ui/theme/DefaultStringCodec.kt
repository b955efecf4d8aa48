package app.ui.theme

import app.codec.StringCodec
import app.util3.AppUtils

/**
 * The codec that AppUtils.getInstance hands out: AppUtils' own pair, encrypt one way and the
 * decrypting read (unscramble) the other.
 */
class DefaultStringCodec : StringCodec {
    override fun decode(input: String): String = AppUtils.unscramble(input)

    override fun encode(input: String): String? = AppUtils.encrypt(input)
}
