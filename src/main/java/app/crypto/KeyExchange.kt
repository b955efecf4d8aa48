/*
 * Creates session keys by drawing 16 random characters and encrypting their bytes with an RSA
 * public key read from keyConfig. It caches them in two independent ways. loadKey keeps one key
 * per name in keyCache, while ensureKey keeps a single key in cachedKey and clears it once that
 * key's lifetime has passed. Each cache has its own Mutex, so concurrent callers do not create two
 * keys for the same slot. keyConfig must be assigned before the first key is created.
 */
package app.crypto

import android.util.Base64
import app.asn1.Asn1Type
import app.asn1.AsnReader
import app.asn1.Sequence
import app.chat.protocol.Log2
import app.offline.resource.OfflineResourceWorker
import app.session3.SessionConfig
import app.text.StringDecoder
import com.normetra.lib.raynet.biz.crypto.InvalidPublicKeyException
import java.math.BigInteger
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.kg_2
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Handles generating session keys and caching them
 */
object KeyExchange {

	lateinit var keyConfig: SessionConfig
	private val fetchMutex = Mutex()


	private val keyCache = LinkedHashMap<String, SessionKey>()

	/**
	 * The lookup runs in a new coroutine on Dispatchers.Default while holding fetchMutex, so two
	 * calls for the same nc cannot both miss and create separate keys.
	 */
	suspend fun loadKey(nc: String): SessionKey = suspendCoroutine { continuation ->
		CoroutineScope(Dispatchers.Default).launch {
			fetchMutex.withLock {
				// runCatching hands any exception from createSessionKey back to the caller. The
				// map is written only after creation succeeds, so nothing is stored for nc on
				// failure.
				continuation.resumeWith(runCatching { this@KeyExchange.keyCache.getOrElse(nc) {
					val sessionKey = createSessionKey()
					this@KeyExchange.keyCache[nc] = sessionKey
					sessionKey
				} })
			}
		}
	}

	/*********************************************************************************************
	 *  Create a random secret key and encrypt it with the configured public key
	 */
	fun createSessionKey(): SessionKey {
		val keyChars = AesDecrypter.keyChars

		val charLength = keyChars.size
		val randomGen = SecureRandom()
		// Picks 16 characters from keyChars. Each index is a uniform draw in 0 until charLength,
		// for example 7 when charLength is 10.
		val keyData = CharArray(16) { i ->
			keyChars[randomGen.nextInt(charLength)]
		}
		val keyStr = String(keyData)
		val keyBytes = keyStr.toByteArray()

		// Decode the publickey
		val decodedPubKey = Base64.decode(this.keyConfig.path, Base64.NO_WRAP)
		val asn1PubKey = OfflineResourceWorker.parseAsn1Object(AsnReader(decodedPubKey))

		// The decoded key must be a SEQUENCE of exactly two INTEGERs, modulus then exponent; any
		// other shape throws InvalidPublicKeyException before anything is encrypted.
		if (asn1PubKey.tag != Asn1Type.SEQUENCE) {
			throw InvalidPublicKeyException(StringDecoder.decode("iibkvp al!unc diyle"))
		}

		val publicKeyBits = (asn1PubKey as Sequence).elements

		if (publicKeyBits.size != 2) {
			throw InvalidPublicKeyException(StringDecoder.decode("iibkvp al!unc diyle"))
		}
		if (publicKeyBits[0].tag != Asn1Type.INTEGER || publicKeyBits[1].tag != Asn1Type.INTEGER) {
			throw InvalidPublicKeyException(StringDecoder.decode("iibkvp al!unc diyle"))
		}

		val modulusBytes = publicKeyBits[0].getContent()
		val exponentBytes = publicKeyBits[1].getContent()
		// BigInteger reads the bytes as signed big-endian, so a modulus with its top bit set stays
		// positive only because of the leading zero byte that DER gives it.
		val modulus = BigInteger(modulusBytes)
		val exponent = BigInteger(exponentBytes)
		val keySpec = RSAPublicKeySpec(modulus, exponent)

		//Create cipher with public key
		val keyFactory = KeyFactory.getInstance(StringDecoder.decode("RAS"))
		val publicKey = keyFactory.generatePublic(keySpec)
		val cipher = Cipher.getInstance(StringDecoder.decode("ROKagNSiN1SPnC/ddA/PE"))
		// Encrypt it with public key
		cipher.init(Cipher.ENCRYPT_MODE, publicKey)
		val encKeyBytes = cipher.doFinal(keyBytes)
		val encKey = kg_2.hW(encKeyBytes).replace(StringDecoder.decode("\n"), StringDecoder.decode(""))

		// The name is keyConfig.host, keyText is the encrypted text, and encryptedBytes receives
		// the unencrypted keyBytes.
		val sessionKey = SessionKey(keyConfig.host, encKey, keyBytes)
		Log2.info(StringDecoder.decode("CogpatrnaeyMr"), StringDecoder.decode("ce yefeery! c rekapon  wntnti") + sessionKey.keyName)

		return sessionKey
	}

	/**-------------------------------------------[ Cached Key ]---------------------------------*/
	val keyLock = Mutex()
	var cachedKey: SessionKey? = null

	suspend fun ensureKey(): SessionKey = keyLock.withLock {
		var key = cachedKey
		if (key == null) {
			val k = createSessionKey()
			key = k
			cachedKey = k
			// Launch cleanup coroutine
			CoroutineScope(Dispatchers.Default).launch {
				// Forget the cached key once its lifetime is over
				delay(k.lifetimeMillis)
				keyLock.withLock {
					// The identity check stops a timer from an earlier key clearing a key stored
					// after it; the timer runs in its own scope, so it outlives the call.
					if (cachedKey === k) {
						cachedKey = null
					}
				}
			}
		}
		key
	}
}
