/*
 * Routes a message result, chosen by status, to a task posted on the owner's uiHandler. The
 * LiveRoomState argument is never read, and statuses other than 0 and 1 do nothing.
 */
package app.live.privateroom

import app.live.dispatch.CallbackTask2
import app.live.dispatch.ReportValueAdapterFactory
import app.live.items.ShareMessage
import app.live.model2.LiveRoomState
import app.util3.AppUtils
import app.util3.Logger2
import adapter.ChatMessage

/** Handles a message result by status: 0 posts a callback task for non-share messages, 1 posts a report task. */
class CallResultHandler(
    private val owner: PrivateRoomChatFragment,
) : Function3<Int, ChatMessage?, LiveRoomState?, Unit> {

    override fun invoke(status: Int, message: ChatMessage?, state: LiveRoomState?) {
        when (status) {
            0 -> {
                // A null message is not a ShareMessage, so it passes this check and is logged, but
                // the let below then drops it.
                val isShareMessage = message is ShareMessage
                if (!isShareMessage) {
                    Logger2.d(owner.logTag, AppUtils.unscramble("hetE adavhaheermdRtCrolnot=n") + Thread.currentThread().name + AppUtils.unscramble(" le=odm") + message)
                    message?.let { msg ->
                        owner.uiHandler.post(CallbackTask2(6, owner, msg))
                    }
                }
            }

            1 -> {
                message?.let { msg ->
                    owner.uiHandler.post(ReportValueAdapterFactory(4, owner, msg))
                }
            }
        }
    }
}
