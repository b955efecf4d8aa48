/*
 * Holds one session key as a name, a text and a byte array, plus the lifetime that ensureKey waits
 * before dropping its cached key.
 */
package app.crypto

import app.text.StringDecoder

/**********************************************************************************************
 *  Session key: its name, its encrypted text and its raw bytes
 */
class SessionKey(
		val keyName: String,
		val keyText: String,
		val encryptedBytes: ByteArray
) {

	// seven days
	val lifetimeMillis: Long = 604800000L

	/**
	 * Two keys are equal only if they have the same class and all four values match; the array is
	 * compared by content because ByteArray equality is by reference.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as SessionKey

		return this.keyName == other.keyName
				&& this.encryptedBytes.contentEquals(other.encryptedBytes)
				&& this.keyText == other.keyText
				&& this.lifetimeMillis == other.lifetimeMillis
	}

	/**
	 * Mixes the same four values as equals, with the array hashed by content, so equal keys get
	 * equal hashes.
	 */
	override fun hashCode(): Int {
		var result = keyName.hashCode()
		result = 31 * result + encryptedBytes.contentHashCode()
		result = 31 * result + keyText.hashCode()
		result = 31 * result + lifetimeMillis.hashCode()
		return result
	}

	override fun toString(): String {
		return buildString {
			append(StringDecoder.decode("SrtIpcovpnbyrooKeKu=ylef'(rNeCyie"))

			append(keyName)
			append(StringDecoder.decode("'ye= k,"))

			append(encryptedBytes.contentToString())
			append(StringDecoder.decode(",hc'= cea"))

			append(keyText)
			append(StringDecoder.decode("'l=i sM,adv"))

			append(lifetimeMillis)

			append(')')
		}
	}

}
