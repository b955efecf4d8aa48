package app.analytics2

import android.os.Bundle
import app.util3.AppUtils

/**
 * The Firebase purchase report that PurchaseTracker.trackPaySuccess sends when a payment is
 * flagged for Firebase. The Firebase Analytics SDK is not served here, so it hands on to
 * BaseMessage, the stand-in channel EventBuilder sends to, with the SDK's purchase event and
 * parameter names.
 */
object FirebaseTracker {

    @JvmStatic
    fun trackPurchase(value: Double, productId: String?) {
        val bundle = Bundle()
        bundle.putDouble("value", value)
        // The same currency code PurchaseTracker gives the other platforms.
        bundle.putString("currency", AppUtils.unscramble("UDS"))
        bundle.putString("item_id", productId)
        BaseMessage.addChatMsg("purchase", bundle)
    }
}
