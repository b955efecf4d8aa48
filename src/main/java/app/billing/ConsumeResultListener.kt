package app.billing

import app.identity.Logger
import app.pay3.AnalyticsConfig
import app.storage.dao.UnfinishedOrder
import app.util3.AppUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.kO

/**
 * Handles one consume call's outcome. If result.y is not 0, the manager retries until the shared
 * failure limit is reached.
 */
class ConsumeResultListener(val purchase: Purchase, val manager: PurchaseManager, val uid: String) :
    kO {
    override fun y (result: BillingResult) {

        with(manager) {
            // This runs before result.y is checked, so the purchase is dropped on success and on
            // failure alike. A retry goes back through autoConsume.
            handledPurchases.remove(purchase)
            if (result.y == 0) {
                Logger.debug(PurchaseManager.logTag, AppUtils.unscramble("acmc eus.uoustn o"))

                AnalyticsConfig.flavor.PaymentReporter.reportPayment(
                    userId, appId,
                    AppUtils.unscramble("bntn_laosi_egsiclmouuc_u"), null,
                    purchase.ab()[0],
                    purchase.ct(),
                    getSkuType(purchase.ab()[0]),
                    AppUtils.unscramble(""), AppUtils.unscramble("")
                )
                // errorCount belongs to the manager, not to this purchase, so it is reset here to
                // give the next purchase a fresh count.
                errorCount = 0
                syncPurchaseToServer(
                    UnfinishedOrder(
                        purchase.ct(), purchase.ab()[0],
                        userId, AppUtils.unscramble("")
                    ),
                    uid, purchase, PurchaseManager.ConsumeResultCallback(purchase)
                )
            } else {

                // give up after three failed attempts
                errorCount++
                if (errorCount < 3) {
                    autoConsume(purchase, uid)
                } else {

                    // Failures 1 and 2 retry. The third takes errorCount to 3 and lands here, and
                    // resetting it keeps the next purchase from giving up at once.
                    errorCount = 0
                    Logger.debug(PurchaseManager.logTag, "auto consume fail. code: ${result.y} msg: ${result.bD}")

                    AnalyticsConfig.flavor.PaymentReporter.reportPayment(
                        userId, appId,
                        AppUtils.unscramble("bntn_i_celuulofgmaisoai_l"), null,
                        purchase.ab()[0],
                        purchase.ct(),
                        getSkuType(purchase.ab()[0]),
                        result.y.toString(),
                        result.bD
                    )
                    synchronized(listeners) {
                        listeners.forEach {
                            // Every listener hears about the failure. The last argument is true
                            // only for the listener whose tag equals uid.
                            it.onOrderStatus(
                                BillingStatus.CONSUME,
                                "auto consume fail. code: ${result.y} msg: ${result.bD}",
                                (uid == it.tag)
                            )
                        }
                    }
                }
            }
        }
    }

}
