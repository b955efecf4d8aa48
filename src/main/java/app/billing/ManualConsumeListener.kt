package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase

/**
 * Takes the consume answer for a purchase of the billing flow (PurchaseManager.consumePurchase). The
 * purchase leaves handledPurchases, as in ConsumeResultListener; a consumed purchase is sent to the
 * server, a failure goes to the payment callback as error 6.
 */
class ManualConsumeListener(val manager: PurchaseManager, val purchase: Purchase) : ConsumeResponseListener {

    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        manager.handledPurchases.remove(purchase)
        if (result.responseCode == 0) {
            manager.sendInfoToServer(purchase)
        } else {
            manager.notifyError(6, "consume fail. code: ${result.responseCode} msg: ${result.debugMessage}")
        }
    }
}
