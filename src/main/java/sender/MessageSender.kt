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
     * [resend] sends a message again under its own id; [saveOnly] keeps it in the local history
     * without sending it.
     */
    fun send(message: IMMessage, resend: Boolean, saveOnly: Boolean, callback: RequestCallback<Void>?) {
        val service = NimHelper.msgService() ?: return
        val future = if (saveOnly) service.saveMessageToLocal(message, true) else service.sendMessage(message, resend)
        if (callback != null) future?.setCallback(callback)
    }
}
