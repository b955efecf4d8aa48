/*
 * Handles the Billing Library's answer to one acknowledge call, using state on the given
 * PurchaseManager. Code 0 reports the order and clears the manager's shared pendingCount. It then
 * hands a CacheRow built from the purchase to syncPurchaseToServer with an
 * AcknowledgeResultCallback. Any other code calls autoAcknowledge again until pendingCount reaches
 * 3, then reports the failure and tells every registered listener.
 */
package app.billing

import app.identity.Logger
import app.pay3.PayLogger
import app.storage.dao.CacheRow
import app.util3.AppUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.AcknowledgePurchaseResponseListener

class AcknowledgeResultListener(val purchase: Purchase, val manager: PurchaseManager, val uid: String) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {

        with(manager) {
            if (result.responseCode == 0) {
                Logger.debug(PurchaseManager.logTag, AppUtils.unscramble("aawec ukdrsoluuc enhtp sgea.oc"))

                // Only products[0] is read, so a purchase holding several products is reported,
                // typed and synced under its first product alone.
                PayLogger.EventReporter.reportOrder(userId, appId,
                    AppUtils.unscramble("bntkeslungiao_gcuod_eail_lcw"), null,
                    purchase.products[0],
                    purchase.purchaseToken,
                    getSkuType(purchase.products[0]),
                    AppUtils.unscramble(""), AppUtils.unscramble("")
                )
                // pendingCount lives on the manager and is shared by every acknowledge, so a
                // success here also clears failures counted for other purchases.
                pendingCount = 0
                syncPurchaseToServer(
                    CacheRow(
                        purchase.purchaseToken, purchase.products[0],
                        userId, AppUtils.unscramble("")
                    ),
                    uid, purchase, PurchaseManager.AcknowledgeResultCallback(purchase)
                )
            } else {
                // give up after three failed attempts
                pendingCount++
                if (pendingCount < 3) {
                    // Trace: failures 1 and 2 make pendingCount 1 and 2 and land here with the
                    // same purchase and uid, while failure 3 takes the give-up branch.
                    autoAcknowledge(purchase, uid)
                } else {

                    // Cleared before reporting so the next acknowledge starts its own count of
                    // three.
                    pendingCount = 0;
                    Logger.debug(PurchaseManager.logTag, "auto acknowledge fail. code: ${result.responseCode} msg: ${result.debugMessage}")

                    PayLogger.EventReporter.reportOrder(userId, appId,
                        AppUtils.unscramble("bntkeflacdigagiollna_lwu_o_ie"), null,
                        purchase.products[0],
                        purchase.purchaseToken,
                        getSkuType(purchase.products[0]),
                        result.responseCode.toString(),
                        result.debugMessage
                    )
                    // The loop holds the listeners lock, and only the listener whose tag equals
                    // uid gets true as the last argument.
                    synchronized(listeners) {
                        listeners.forEach {
                            it.onOrderStatus(
                                BillingStatus.ACKNOWLEDGE,
                                "auto acknowledge fail. code: ${result.responseCode} msg: ${result.debugMessage}",
                                (uid == it.tag)
                            )
                        }
                    }
                }
            }
        }

    }
}
