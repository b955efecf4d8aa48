/*
 * Mirrors the acknowledge handler for consume calls. Code 0 reports the order, zeroes the
 * manager's errorCount and passes a CacheRow to syncPurchaseToServer with a ConsumeResultCallback.
 * A CacheRow holds the purchase token, the first product id and userId, in that order. After the
 * third failure it reports the error and notifies each listener with BillingStatus.CONSUME.
 */
package app.billing

import app.identity.Logger
import app.pay3.PayLogger
import app.storage.dao.CacheRow
import app.util3.AppUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ConsumeResponseListener

/**
 * Handles one consume call's outcome. If result.responseCode is not 0, the manager retries until the shared
 * failure limit is reached.
 */
class ConsumeResultListener(val purchase: Purchase, val manager: PurchaseManager, val uid: String) :
    ConsumeResponseListener {
    /**
     * The purchaseToken argument is not read; every token used below comes from the stored
     * purchase.
     */
    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {

        with(manager) {
            // This runs before result.responseCode is checked, so the purchase is dropped on success and on
            // failure alike. A retry goes back through autoConsume.
            handledPurchases.remove(purchase)
            if (result.responseCode == 0) {
                Logger.debug(PurchaseManager.logTag, AppUtils.unscramble("acmc eus.uoustn o"))

                PayLogger.EventReporter.reportOrder(
                    userId, appId,
                    AppUtils.unscramble("bntn_laosi_egsiclmouuc_u"), null,
                    purchase.products[0],
                    purchase.purchaseToken,
                    getSkuType(purchase.products[0]),
                    AppUtils.unscramble(""), AppUtils.unscramble("")
                )
                // errorCount is a manager field shared by all consume calls, so this success also
                // clears failures counted for other purchases.
                errorCount = 0
                syncPurchaseToServer(
                    CacheRow(
                        purchase.purchaseToken, purchase.products[0],
                        userId, AppUtils.unscramble("")
                    ),
                    uid, purchase, PurchaseManager.ConsumeResultCallback(purchase)
                )
            } else {

                // give up after three failed attempts
                errorCount++
                if (errorCount < 3) {
                    // Failures 1 and 2 land here with the same purchase and uid; failure 3 takes
                    // the give-up branch instead.
                    autoConsume(purchase, uid)
                } else {

                    // Cleared before reporting so the next consume starts its own count of three.
                    errorCount = 0
                    Logger.debug(PurchaseManager.logTag, "auto consume fail. code: ${result.responseCode} msg: ${result.debugMessage}")

                    PayLogger.EventReporter.reportOrder(
                        userId, appId,
                        AppUtils.unscramble("bntn_i_celuulofgmaisoai_l"), null,
                        purchase.products[0],
                        purchase.purchaseToken,
                        getSkuType(purchase.products[0]),
                        result.responseCode.toString(),
                        result.debugMessage
                    )
                    // Every listener is told under the listeners lock, and only the one whose tag
                    // equals uid gets true as the last argument.
                    synchronized(listeners) {
                        listeners.forEach {
                            it.onOrderStatus(
                                BillingStatus.CONSUME,
                                "auto consume fail. code: ${result.responseCode} msg: ${result.debugMessage}",
                                (uid == it.tag)
                            )
                        }
                    }
                }
            }
        }
    }

}
