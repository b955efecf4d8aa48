/*
 * Waits 1.5 seconds and then posts the notification command to EventBus on the main dispatcher.
 */
package app.live.notify3

import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd
import app.events5.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DelayedNoticeAction(private val cmd: NotificationCmd) {

    suspend fun run() {
        delay(1_500)
        withContext(Dispatchers.Main) {
            EventBus.post(cmd)
        }
    }
}
