/*
 * After a one-second delay, queries recent messages on the main dispatcher for a
 * FixedDurationCmd's target, duration and channel.
 */
package app.live.notify3

import com.normetra.app.live.msg.nimsdk.customcmd.FixedDurationCmd
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd
import app.chatmsg.MsgHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DurationNoticeAction(private val cmd: NotificationCmd) {

    suspend fun run() {
        delay(1_000)
        val onlyCmd = cmd as FixedDurationCmd
        // A non-empty agentId takes precedence; a null or empty one falls back to targetUid.
        val targetUid = when {
            onlyCmd.agentId?.isNotEmpty() == true -> onlyCmd.agentId
            else -> onlyCmd.targetUid
        }
        withContext(Dispatchers.Main) {
            val channelId = onlyCmd.channelId
            MsgHelper.queryRecentMessages(targetUid, onlyCmd.duration, channelId)
        }
    }
}
