/*
 * Builds one value lazily: on first read, the app context from ChatPanel's joint service goes
 * through ErrorCodes.fromContext into AppLogger.appendDecoded with a fixed string.
 */
package app.config2

import panel.ChatPanel
import app.chat.compose.ChatUtils
import app.live.dispatch.ErrorCodes
import app.logging.AppLogger

object RemoteConfig {
    // Computed on first access
    val configLazy = lazy {
        val appCtx = ChatUtils.getJointService(ChatPanel::class.java).getAppContext()
        AppLogger.appendDecoded(
            "//na9/9j-psyuaa/99?-ser/99ps=hir9xc/g9.ost9re/ol9evsatg9st9d",
            ErrorCodes.fromContext(appCtx)
        )
    }
}
