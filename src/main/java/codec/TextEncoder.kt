package codec

import android.util.Base64

/** Encodes the sign-in extras for the server: the text's UTF-8 bytes in Base64, on one line. */
object TextEncoder {
    @JvmStatic
    fun base64Encode(text: String): String = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
