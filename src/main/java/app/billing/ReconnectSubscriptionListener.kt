/*
 * Lets a pending purchase refresh react to billing connection changes. A drop sends onInit to
 * every registered listener and a reconnect reruns refreshPurchase. A failed reconnect reports a
 * CONNECTION error to each listener, all under the listeners lock.
 */
package app.billing

import com.android.billingclient.api.BillingResult

/**
 * Reconnect hooks for refreshing purchases. onReconnected repeats refreshPurchase with the same uid and
 * type.
 */
class ReconnectSubscriptionListener(val manager: PurchaseManager, val uid: String, val type: String) :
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
        manager.refreshPurchase(uid, type)
    }

    override fun onFailed(result: BillingResult) {

        with(manager) {
            synchronized(listeners) {
                listeners.forEach {
                    // The flag compares each listener's tag with type, not uid, so true goes to
                    // the listener whose tag equals type.
                    it.onPayError(
                        BillingStatus.CONNECTION,
                        result.responseCode,
                        (type == it.tag)
                    )
                }
            }
        }
    }
}
