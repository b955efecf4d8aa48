package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Reconnect hooks for a consume. onRetry repeats autoConsume with the same purchase and uid.
 */
class ReconnectQueryListener(val purchase: Purchase, val manager: PurchaseManager, val uid: String) :
    PurchaseManager.ReconnectCallback {
    override fun onConnected()
    {

        with(manager) {
            synchronized(listeners) {
                listeners.forEach { it.onInit() }
            }
        }
    }

    override fun onRetry() {
        manager.autoConsume(purchase, uid)
    }

    override fun onConnectionFailed(result: BillingResult) {

        with(manager) {
            synchronized(listeners) {
                listeners.forEach {
                    // Connection failures reach every listener, and only the one tagged uid gets
                    // true.
                    it.onPayError(
                        BillingStatus.CONNECTION,
                        result.y,
                        (uid == it.tag)
                    )
                }
            }
        }
    }
}
