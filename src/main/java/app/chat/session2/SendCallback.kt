package app.chat.session2

import app.analytics2.EventBuilder
import app.log.Logs
import app.util3.AppUtils
import app.util3.Logger2
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Hears how a message that [fragment] sent went: the send event, first flushed with the waiting
 * status, goes out again with the outcome, and whether the free-IM mark was on. A failure is
 * logged with the message's id.
 */
class SendCallback(
    val event: EventBuilder,
    val fragment: ChatFragment,
    val freeIm: Boolean,
    val message: IMMessage,
) : RequestCallback<Void> {

    override fun onSuccess(result: Void?) = report("success", null)

    override fun onFailed(code: Int) {
        Logger2.e(AppUtils.unscramble("CrnFtgtaaehm"), "send failed: " + code + " " + message.uuid)
        report("failed", code.toString())
    }

    override fun onException(exception: Throwable) {
        Logger2.e(AppUtils.unscramble("CrnFtgtaaehm"), "send exception: " + exception + " " + message.uuid)
        report("exception", exception.toString())
    }

    private fun report(status: String, reason: String?) {
        event.put(AppUtils.unscramble("ssstnute_ad"), status)
        event.put("free_im", freeIm.toString())
        if (reason != null) event.put("reason", reason)
        Logs.Defaults.flush(event, false, 3)
    }
}
