/*
 * Turns message-receipt observation on or off for the fragment's request through the NIM service
 * observer.
 */
package app.chat.ui

import app.storage.ActivityUtils
import app.util3.AppUtils
import app.util3.Logger2
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.msg.MsgServiceObserve

class ReceiptObserver(
    val fragment: ContactRequest,
    val observe: Boolean
) : () -> Unit {
    override fun invoke() {
        // Only registration is guarded: when observe is true and the context is destroyed or the
        // fragment is detached, it logs and skips, and unregistering is never blocked by this
        // check.
        if (observe && (ActivityUtils.isDestroyed(fragment.context) || !fragment.isAdded)) {
            Logger2.instance.e(
                AppUtils.unscramble("CiatsmtgLnrFeath"),
                AppUtils.unscramble("rteeeoviiaim peul.rgtesl esies  grrgc s aerbleis")
            )
            return
        }
        val service: MsgServiceObserve? = NimHelper.msgServiceObserve()
        service?.observeMessageReceipt(fragment.request, observe)
    }
}
