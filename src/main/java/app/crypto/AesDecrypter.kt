package app.crypto

import app.util3.AppUtils
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The AES side of the session keys: [keyChars] are the characters KeyExchange draws a key from,
 * and [decrypt] undoes RequestHandler's encryption (the same cipher, with the key as its IV too).
 */
object AesDecrypter {
    @JvmField
    val keyChars: CharArray = (('a'..'z') + ('A'..'Z') + ('0'..'9')).toCharArray()

    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray): ByteArray? {
        val cipher = Cipher.getInstance(AppUtils.unscramble("ABCdE/PgPdCaCn5Si/KS"))
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, AppUtils.unscramble("ASE")), IvParameterSpec(key))
        return cipher.doFinal(data)
    }
}
