package app.crypto

import java.util.concurrent.ConcurrentHashMap

/**
 * The token that the server hands back (as the response's etag) for a session key, which
 * RequestHandler sends in place of the key reference on the key's next inconstant request.
 */
object KeyStore {
    private val tokens = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun loadKey(key: ByteArray): String? = tokens[String(key)]

    /** A null or empty token forgets the stored one. */
    @JvmStatic
    fun storeKey(key: ByteArray, token: String?) {
        if (token.isNullOrEmpty()) {
            tokens.remove(String(key))
        } else {
            tokens[String(key)] = token
        }
    }
}
