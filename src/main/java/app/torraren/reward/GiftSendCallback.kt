/*
 * Finishes a gift message send. In the "calling" scene, every outcome deletes the message from
 * local history and posts it on the event bus, and failures also report their code.
 */
package app.torraren.reward

import app.chatmsg.CallMessageHelper
import app.errors.SendErrorReporter
import app.events5.EventBus
import app.message.MessageHolder
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage

class GiftSendCallback(
    private val scene: String,
    private val service: MsgService,
    private val message: IMMessage
) : RequestCallback<Void?> {
    override fun onSuccess(param: Void?) {
        if (scene == "calling") {
            service.deleteChattingHistory(message)
            EventBus.post(MessageHolder(message))
        }
    }

    override fun onFailed(code: Int) {
        // The code is reported before the scene check, so failures are reported in every scene.
        SendErrorReporter.report(code)
        if (scene == "calling") {
            service.deleteChattingHistory(message)
            EventBus.post(MessageHolder(message))
        }
    }

    override fun onException(exception: Throwable?) {
        if (scene == "calling") {
            service.deleteChattingHistory(message)
            EventBus.post(MessageHolder(message))
        }
        // Runs in every scene after the cleanup, passing the exception's message, or null when
        // there is none.
        CallMessageHelper.handleDbNotOpened(exception?.message)
    }
}
