/*
 * Lets a pending product query react to billing connection changes. A drop sends onInit to every
 * registered listener and a reconnect reruns the query. A failed reconnect reports a CONNECTION
 * error to each listener, all under the listeners lock.
 */
package app.billing

import com.android.billingclient.api.BillingResult

/**
 * Reconnect hooks for a product query. onReconnected repeats querySkuDetails with the same uid and type.
 */
class ReconnectFlowListener(val manager: PurchaseManager, val uid: String, val type: String) :
    PurchaseManager.ReconnectCallback {
    override fun onDisconnected()
    {

        with(manager) {
            synchronized(listeners) {
                listeners.forEach { it.onInit() }
            }
        }
    }

    override fun onReconnected() {
        // Only uid and type are kept, so the rerun repeats the original request exactly.
        manager.querySkuDetails(uid, type)
    }

    override fun onFailed(result: BillingResult) {

        with(manager) {
            synchronized(listeners) {
                listeners.forEach {
                    it.onPayError(
                        BillingStatus.CONNECTION,
                        result.responseCode,
                        (uid == it.tag)
                    )
                }
            }
        }
    }
}
