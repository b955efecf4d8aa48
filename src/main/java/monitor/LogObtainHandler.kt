package monitor

import app.live.notify3.CustomNotificationObserver
import app.util3.Logger2

/**
 * The server's log-obtain notice (CustomNotificationObserver, CmdType.LogObtain): the app's logs
 * are sent to the log server through the observer's collectLogs, at most once in two minutes. The
 * notice's payload is only logged.
 */
object LogObtainHandler {
    @JvmStatic
    fun handle(data: String?) {
        Logger2.d(LogObtainHandler::class.java.simpleName, data.toString())
        CustomNotificationObserver.collectLogs()
    }
}
