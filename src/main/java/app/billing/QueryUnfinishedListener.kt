/*
 * Handles the result of asking the Billing Library for unfinished purchases of one type. On code 0
 * it logs the count, submits a tracking event and passes the list to autoHandlePurchases. The
 * event is built from alternating names and values. On any other code it submits a tracking event
 * that also carries the error code and message. It then reports a BillingStatus.SYNC error to
 * every listener, flagging the one whose tag matches uid.
 */
package app.billing

import app.track.EventTracker
import app.identity.Logger
import app.info.PaySdk
import app.util3.AppUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Receives the unfinished-purchase query for one type. When result.responseCode is 0, the whole
 * list goes to autoHandlePurchases.
 */
class QueryUnfinishedListener(val manager: PurchaseManager,
                              val uid: String,
                              val type: String) : PurchasesResponseListener  {

    /**
     * type is the value given at construction and is not checked against the purchases returned;
     * it goes unchanged into the event and to autoHandlePurchases.
     */
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {

        with(manager) {
            if (result.responseCode == 0) {
                // In the event below, a null userId or appId is swapped for the result of
                // AppUtils.unscramble("") rather than passed as null.
                Logger.debug(PurchaseManager.logTag, "query unFinish purchase suc. size = ${purchases.size}")
                // event name followed by key/value pairs
                EventTracker.InstanceHolder.instance.submit(
                    PaySdk.getApplication(),
                    AppUtils.unscramble("bneuscgyhu_p_irirs_lealucq"), userId ?: AppUtils.unscramble(""),
                    AppUtils.unscramble("gpi_dyemama_"), appId ?: AppUtils.unscramble(""),
                    AppUtils.unscramble("phlayenacn_"), AppUtils.unscramble("gey_oalolpg"),
                    AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"),
                    AppUtils.unscramble("mgs"), uid,
                    AppUtils.unscramble("sy_utekp"), type,
                    AppUtils.unscramble("prseot__ppseyyca"), AppUtils.unscramble("0"))
                // The whole list is forwarded without filtering, including an empty list when
                // nothing is unfinished.
                autoHandlePurchases(type, uid, purchases)
            } else {
                // Any code other than 0 counts as failure, and the purchases list is not read on
                // this branch.
                Logger.debug(PurchaseManager.logTag, "query purchase fail, code: ${result.responseCode} msg: ${result.debugMessage}")
                // Same keys as the success event, with result.responseCode and result.debugMessage added as two more
                // key/value pairs so names and values stay paired.
                EventTracker.InstanceHolder.instance.submit(
                    PaySdk.getApplication(),
                    AppUtils.unscramble("bneusiircflyaiuegrlhqla_p__"),
                    userId ?: AppUtils.unscramble(""),
                    AppUtils.unscramble("gpi_dyemama_"), appId ?: AppUtils.unscramble(""),
                    AppUtils.unscramble("phlayenacn_"), AppUtils.unscramble("gey_oalolpg"),
                    AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"),
                    AppUtils.unscramble("mgs"), uid,
                    AppUtils.unscramble("sy_utekp"), type,
                    AppUtils.unscramble("eo_rcerd"), result.responseCode.toString(),
                    AppUtils.unscramble("mgs"), result.debugMessage,
                    AppUtils.unscramble("prseot__ppseyyca"), AppUtils.unscramble("0")
                )
                // No retry happens here; listeners get BillingStatus.SYNC and the raw response
                // code to act on.
                synchronized(listeners) {
                    listeners.forEach {
                        it.onPayError(
                            BillingStatus.SYNC, result.responseCode,
                            (uid == it.tag)
                        )
                    }
                }
            }
        }
    }
}
