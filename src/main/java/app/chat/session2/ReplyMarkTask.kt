package app.chat.session2

import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Marks the peer's messages as read when the user answers (ChatFragment.sendMessage, in
 * GlobalScope): the session's last message, when it came in, gets a read receipt, as on resume.
 * (The continuation parameter is that of the coroutine form the caller uses.)
 */
class ReplyMarkTask(
    val fragment: ChatFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val service = NimHelper.msgService() ?: return
        val peer = fragment.sessionId ?: return
        val last = service.queryLastMessage(peer, fragment.sessionType) ?: return
        if (last.direct == MsgDirectionEnum.In) service.sendMessageReceipt(peer, last)
    }
}
