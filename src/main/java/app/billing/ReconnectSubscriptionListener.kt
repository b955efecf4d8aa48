package app.billing

import com.android.billingclient.api.BillingResult

/**
 * Reconnect hooks for refreshing purchases. onRetry repeats refreshPurchase with the same uid and
 * type.
 */
class ReconnectSubscriptionListener(val manager: PurchaseManager, val uid: String, val type: String) :
    PurchaseManager.ReconnectCallback {
    override fun onConnected()
    {

        with(manager) {
            synchronized(listeners) {
                // Every listener is told the connection is up.
                listeners.forEach { it.onInit() }
            }
        }
    }

    override fun onRetry() {
        manager.refreshPurchase(uid, type)
    }

    override fun onConnectionFailed(result: BillingResult) {

        with(manager) {
            synchronized(listeners) {
                listeners.forEach {
                    it.onPayError(
                        BillingStatus.CONNECTION,
                        result.y,
                        (type == it.tag)
                    )
                }
            }
        }
    }
}
