package app.billing

import com.android.billingclient.api.BillingResult

/**
 * Reconnect hooks for a product query. onRetry repeats querySkuDetails with the same uid and type.
 */
class ReconnectFlowListener(val manager: PurchaseManager, val uid: String, val type: String) :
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
        manager.querySkuDetails(uid, type)
    }

    override fun onConnectionFailed(result: BillingResult) {

        with(manager) {
            synchronized(listeners) {
                listeners.forEach {
                    // Every listener hears of the failed connection.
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
