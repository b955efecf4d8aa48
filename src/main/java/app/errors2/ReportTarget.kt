/*
 * Gates reports by user bucket: each user falls into one of 100 buckets, taken from the saved uid
 * or else from the profile's city, and only buckets 0 through retryLimit − 1 pass. The bucket is
 * kept in the companion's sampleRate, which all instances share.
 */
package app.errors2

import app.bridge4.UserProfile
import app.chat.protocol.Constants2
import app.data.UserSession
import app.chat.protocol.Log2
import app.text.StringDecoder
import com.normetra.lib.ralratia.RalraTia
import kotlin.math.abs

internal abstract class ReportTarget : Diagnostic() {
	val logTag = StringDecoder.decode("Btrkoe[petcRu") + javaClass.simpleName + "]"

	open val isEnabled: Boolean
		get() = true

	open val retryLimit: Int
		get() = ReportSender.config.maxRetries

	override val isRetryable: Boolean
		get() {
			val enabled = isEnabled
			val limit = retryLimit - 1
			val uHash = userHash
			Log2.debug(logTag, StringDecoder.decode("r k rety e ncatehrrdp=ccnap:ecoe") + limit + StringDecoder.decode(" ebIkct=ud") + uHash)
			// With the default maxRetries of 10, buckets 0 to 9 pass; a bucket of -1, meaning no
			// user was found, never passes.
			return enabled && uHash != -1 && uHash >= 0 && uHash <= limit
		}

	companion object {
		@Volatile
		var sampleRate: Int = -1
	}

	// Bucket 0..99 of the user, computed once; -1 when no user is known
	private val userHash: Int
		get() {
			val bucket: Int
			// Only -1 triggers a lookup, so a failed lookup is retried on the next read.
			if (sampleRate == -1) {
				// The signed-in user's id; -1 when none is known.
				val v = UserSession.getSavedUid().toIntOrNull() ?: -1
				if (v != -1) {
					Log2.debug(logTag, StringDecoder.decode("ueuI Bdbedtgesuk(c") + v + ")")
					// For example, 1234 and -1234 both give 34.
					bucket = abs(v % 100)
				} else if (ralraTia.value != null) {
					// fallback: hash of the profile value
					bucket = abs(ralraTia.value!!.getCity().hashCode() % 100)
				} else {
					bucket = -1
				}
				sampleRate = bucket
			} else {
				bucket = sampleRate
			}
			return bucket
		}

	private val ralraTia = lazy { RalraTia.ServiceLocator.getService(UserProfile::class.java) }
}
