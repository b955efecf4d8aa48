/*
 * Sends each StoreUpdate to analytics on a background coroutine. save reads the shared Checkable
 * from StoreUpdate.shared and proceeds only when no service was found or the service reports
 * ready. It then writes the key and values to the debug log and builds an analytics event carrying
 * every value.
 */
package app.common2

import app.bridge4.AnalyticsLogger
import app.chat.compose.ChatUtils
import app.analytics.Analytics
import app.netcore.Checkable
import app.util3.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Logs [StoreUpdate] events and sends them to analytics.
 */
object ConfigSync {

    private val logger: AnalyticsLogger =
        ChatUtils.getJointService(AnalyticsLogger::class.java)

    fun save(request: StoreUpdate) {
        // Each call starts a fresh scope on the Default dispatcher, so save returns at once and
        // separate calls have no guaranteed order.
        CoroutineScope(Dispatchers.Default).launch {

            try {
                val helper = StoreUpdate.shared.value.value as? Checkable
                // A null helper means the lookup failed, so events still go out. A helper that is
                // not ready drops the event without any log line.
                if (helper == null || helper.isReady()) {
                    logger.d(AppUtils.unscramble("BoniterrapeMgRa"), "${AppUtils.unscramble("ano=tic")}${request.key()}${AppUtils.unscramble(" -> ")}${request.values()}")
                    Analytics.event(request.key()).run {
                        putAll(request.values())
                        build()
                    }
                }
            } catch (t: Throwable) {
                // Any failure in the lookup, the logging or the event building is logged here as
                // an error and goes no further.
                logger.e(AppUtils.unscramble("BoniterrapeMgRa"), t.stackTraceToString())
            }
        }
    }
}
