package chatvm

import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * After a payment, tells the peer that the chat's newest incoming [message] was read (ChatFragment
 * picks it). Without the IM service nothing is sent. (The continuation parameter is that of the
 * coroutine form the caller uses.)
 */
class ReceiptTask(
    val message: IMMessage,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NimHelper.msgService()?.sendMessageReceipt(message.sessionId, message)
    }
}
