package sender

import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Sends a chat message through the IM service (ChatFragment's send path); [callback] hears how it
 * went. Without the service the message is not sent and the callback hears nothing.
 */
object MessageSender {

    /**
     * [resend] sends a message again under its own id. [greeting] is set by GreetingHelper's
     * greeting, which is sent like any other message (its doc: only users who never purchased are
     * sent nothing); no file shows the flag changing the send.
     */
    @JvmStatic
    fun send(message: IMMessage, resend: Boolean, greeting: Boolean, callback: RequestCallback<Void>?) {
        val service = NimHelper.msgService() ?: return
        val future = service.sendMessage(message, resend)
        if (callback != null) future?.setCallback(callback)
    }
}
