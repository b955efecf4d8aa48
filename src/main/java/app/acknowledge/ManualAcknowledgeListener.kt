package app.acknowledge

import app.billing.PurchaseManager
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Takes the acknowledge answer for a purchase of the billing flow (PurchaseManager.acknowledgePurchase):
 * an acknowledged purchase is sent to the server, a failure goes to the payment callback as error 6,
 * the code the manager uses for billing client failures.
 */
class ManualAcknowledgeListener(val manager: PurchaseManager, val purchase: Purchase) :
    AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        if (result.responseCode == 0) {
            manager.sendInfoToServer(purchase)
        } else {
            manager.notifyError(6, "acknowledge fail. code: ${result.responseCode} msg: ${result.debugMessage}")
        }
    }
}
