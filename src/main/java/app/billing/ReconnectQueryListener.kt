/*
 * Lets a pending consume react to billing connection changes. A drop sends onInit to every
 * registered listener and a reconnect retries the consume. A failed reconnect reports a CONNECTION
 * error to each listener, all under the listeners lock.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Reconnect hooks for a consume. onReconnected repeats autoConsume with the same purchase and uid.
 */
class ReconnectQueryListener(val purchase: Purchase, val manager: PurchaseManager, val uid: String) :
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
        // The same purchase object is passed back, so the retried consume uses the original
        // purchase token.
        manager.autoConsume(purchase, uid)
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
