package app.errors

import app.analytics2.EventBuilder
import app.util3.Logger2

/**
 * Logs and reports the failure code of an IM message send (GiftSendCallback.onFailed).
 */
object SendErrorReporter {
    private const val TAG = "SendErrorReporter"

    @JvmStatic
    fun report(code: Int) {
        Logger2.e(TAG, "message send failed: $code")
        EventBuilder("im_send_failed").putParam("code", code).flush()
    }
}
