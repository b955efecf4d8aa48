/*
 * Builds a new map on each read of details: the three constructor values, the current foreground
 * state as a decoded 1 or 0, and two values made from one fixed string. It is sent only when
 * ReportTarget's bucket check passes.
 */
package app.errors2

import app.chat.protocol.ForegroundTracker
import app.text.StringDecoder
import kotlin.jvm.internal.kg_2

internal abstract class ReportPayload(
		private val clientId: String,
		private val clientVersion: String,
		private val deviceToken: String
) : ReportTarget() {
	override val details: Map<String, String>
		get() = mapOf(
				StringDecoder.decode("seh_utaocpr") to clientId,
				StringDecoder.decode("tda_ig") to clientVersion,
				StringDecoder.decode("ii_demt") to deviceToken,
				StringDecoder.decode("frougeodrn") to StringDecoder.decode(if (ForegroundTracker.isForeground) "1" else "0"),
				StringDecoder.decode("sevrk_d") to StringDecoder.decode("1..85"),
				StringDecoder.decode("se_kvcdr") to kg_2.zh(StringDecoder.decode("1..85")),
		)
}
