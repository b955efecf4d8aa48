package monitor

import app.debug.LogUploader
import app.util3.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The server's log-obtain notice (CustomNotificationObserver, CmdType.LogObtain): the app's logs
 * are sent to the log server at once, in the background. The notice's payload is only logged.
 */
object LogObtainHandler {
    @JvmStatic
    fun handle(data: String?) {
        Logger2.d(LogObtainHandler::class.java.simpleName, data.toString())
        GlobalScope.launch(Dispatchers.IO) {
            LogUploader().upload()
        }
    }
}
