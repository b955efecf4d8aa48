/*
 * Sends a Diagnostic as an analytics event built from its type and details, inside a coroutine on
 * Dispatchers.Default, so sendReports returns at once and any error is only logged. A diagnostic
 * that is not retryable is dropped without a log line.
 */
package app.errors2

import app.analytics.Analytics
import app.chat.protocol.Log2
import app.text.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal object ReportSender {
	var config = ReportConfig()

	@JvmStatic
	@JvmName("sendReports")
	internal fun sendReports(d: Diagnostic) {
		CoroutineScope(Dispatchers.Default).launch {
			try {
				if (d.isRetryable) {
					Log2.debug(StringDecoder.decode("BoniterrapeMgRa"), StringDecoder.decode("ano=tic") + d.type + StringDecoder.decode(" -> ") + d.details)
					val event = Analytics.event(d.type)
					event.putAll(d.details)
					event.build()
				}
			} catch (t: Throwable) {
				Log2.error(StringDecoder.decode("BoniterrapeMgRa"), t.stackTraceToString())
			}
		}
	}
}
