/*
 * Dispatches three unrelated callbacks from one object whose two fields change meaning by
 * interface: an analytics event and its payload, a config fetch handler and a map, or a
 * transaction submitter and a Play Billing purchase. As a listener event, kind picks which
 * DefaultAnalyticsCollector method receives the listener; as a task continuation it forwards to
 * ConfigFetchHandler.ct. As a consume listener it builds an ordered field map from the purchase,
 * reports success or failure, submits the map through TranSubmitter, and on failure also notifies
 * the submitter's payment callback. Each path casts first and second without checks, so a
 * mismatched pair throws ClassCastException.
 */
package com.google.android.exoplayer2.analytics

import adv.MicUserInfoDialog
import android.app.Application
import app.payment2.PaymentCallback
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.renvero.gptran.googleplay.network.GPTranOdrResponse
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import app.core3.DeviceInfo
import app.core3.LogUtils
import format.FieldPrinter
import kotlin.jvm.internal.jp
import pay.gplay.order.GPlayOrderBase
import app.pay7.Constants2
import app.payment.SdkManager
import app.report4.ReportClient
import payment.transaction.TranSubmitter
import app.util3.AppUtils

/**
 * Shared callback object: as a listener event it uses [kind] to pick the analytics
 * callback, the other interfaces use [first] and [second] directly.
 */
public class Gw(
    public val kind: Int,
    public val first: Any,
    public val second: Any
) : ListenerSet.Event<Any>, Continuation<Any?, Any?>, ConsumeResponseListener {

    override fun invoke(listener: Any) {
        // The cast runs before the branch, so first must be an EventTime for every kind, not only
        // the ones below.
        var eventtime: AnalyticsListener.EventTime = first as AnalyticsListener.EventTime
        when (kind) {
            // Kind 0 expects second to be a MediaMetadata.
            0 -> DefaultAnalyticsCollector.IU(
                eventtime,
                second as MediaMetadata,
                listener as AnalyticsListener
            )
            // Kind 1 expects a VideoSize; every other kind, including negatives, falls to the
            // DecoderCounters branch.
            1 -> DefaultAnalyticsCollector.eN(
                eventtime,
                second as VideoSize,
                listener as AnalyticsListener
            )
            else -> DefaultAnalyticsCollector.QV(
                eventtime,
                second as DecoderCounters,
                listener as AnalyticsListener
            )
        }
    }

    /**
     * Ignores kind; whatever ct returns becomes the result of the continued task.
     */
    override fun then(task: Task<Any?>): Any? {
        return ConfigFetchHandler.ct(
            first as ConfigFetchHandler,
            second as Map<*, *>,
            task
        )
    }

    /**
     * Reads first as the TranSubmitter and second as the consumed Purchase throughout; both casts
     * repeat on each use.
     */
    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        // Logs how many products the purchase holds, joined to a label through jp.ct.
        LogUtils.logDebug(
            TranSubmitter.log,
            jp.ct((second as Purchase).products.size, AppUtils.unscramble("gress=uMuePa esicktsa  h zp"))
        )
        // Each product id is cast to String before logging, so a non-String entry would throw
        // here.
        for (productId in (second as Purchase).products) {
            LogUtils.logDebug(
                TranSubmitter.log,
                jp.ct(productId as String, AppUtils.unscramble("gres ca upes=MPukta h"))
            )
        }
        // A LinkedHashMap keeps these fields in insertion order, and the same map is submitted in
        // both the success and the failure branch.
        val fInest: MutableMap<String, Any?> = LinkedHashMap()
        fInest[AppUtils.unscramble("pgeecmaaaNk")] = DeviceInfo.getPackageName(SdkManager.application)
        fInest[AppUtils.unscramble("sy_utekp")] = AppUtils.unscramble("inppa")
        // A null payerId falls back to the unscrambled default instead of storing null.
        fInest[AppUtils.unscramble("udi")] = (first as TranSubmitter).payerId ?: AppUtils.unscramble("")
        // With no products the id comes from the order response, then the fallback; otherwise the
        // first product wins, so ["a", "b"] stores "a".
        fInest[AppUtils.unscramble("pcodIrutd")] =
            if ((second as Purchase).products.isEmpty()) (first as TranSubmitter).orderResponse?.getProductId() ?: AppUtils.unscramble("") else (second as Purchase).products.get(0) as String?
        fInest[AppUtils.unscramble("pakcohnTeersu")] = (second as Purchase).purchaseToken
        fInest[AppUtils.unscramble("oIrdder")] = (second as Purchase).orderId
        fInest[AppUtils.unscramble("pacNrPeckeaugesamha")] =
            (second as Purchase).packageName
        // This key is only added when the purchase has products, so the map lacks it for an empty
        // list rather than holding a placeholder.
        if (!(second as Purchase).products.isEmpty()) {
            fInest[AppUtils.unscramble("suk")] = (second as Purchase).products.get(0)
        }
        fInest[AppUtils.unscramble("doadpleylaProvee")] =
            (second as Purchase).developerPayload
        // State and time are stored as their decimal strings, not as numbers.
        fInest[AppUtils.unscramble("paactheSetrsu")] = (second as Purchase).purchaseState.toString()
        fInest[AppUtils.unscramble("pamheecrsiuT")] = (second as Purchase).purchaseTime.toString()
        // Response code 0 is the billing library's OK code; only then is the consume treated as
        // successful and submitted with true.
        if (result.responseCode == 0) {
            LogUtils.logDebug(TranSubmitter.log, AppUtils.unscramble("cmc!eescusussn o"))
            // The last argument is the literal text "null", not a null reference.
            GPlayOrderBase.PurchaseReporter.reportSuccess(
                AppUtils.unscramble("geyssgaucpno__luo_lceom"),
                SdkManager.application,
                (first as TranSubmitter).orderResponse,
                (first as TranSubmitter).userId,
                (first as TranSubmitter).payerId,
                second as Purchase,
                "null"
            )
            (first as TranSubmitter).submit(
                (first as TranSubmitter).userId,
                (first as TranSubmitter).orderResponse?.getOdrId(),
                fInest,
                true
            )
        } else {
            // Every non-zero code takes this branch: it logs the code and debug message, sends a
            // failure report, submits the map with false and may notify the callback.
            LogUtils.logDebug(
                TranSubmitter.log,
                MicUserInfoDialog.buildMessage(
                    "cmioo   fduce:.lesan",
                    StringBuilder(),
                    result.responseCode,
                    "  mg:s",
                    result.debugMessage
                )
            )
            val mContext: Application? = SdkManager.application
            val odrInfo: GPTranOdrResponse? = (first as TranSubmitter).orderResponse
            var buyerUid: String? = (first as TranSubmitter).userId
            var payerid: String? = (first as TranSubmitter).payerId
            val errorInfo: String = result.responseCode.toString()
            val eventName: String = AppUtils.unscramble("geysfolnalc__uooge_amlpi")
            val reportClient: ReportClient = ReportClient.getInstance()
            // Prefers the order's uid, then the submitter's payerId, then the fallback, so the
            // value read above is only kept when the order has no uid.
            payerid = odrInfo?.getUid() ?: payerid ?: AppUtils.unscramble("")
            val variable = Constants2.midKey
            // Same precedence for the buyer: the order's mid first, then the submitter's userId.
            buyerUid = odrInfo?.getMid() ?: buyerUid ?: AppUtils.unscramble("")
            val variablesUid = AppUtils.unscramble("udi")
            // Unlike payerid, this has no submitter fallback and uses only the order response.
            val uid: String = odrInfo?.getUid() ?: AppUtils.unscramble("")
            val typeKey = Constants2.tranTypeKey
            val type = TranOdr.TRAN_TYPE.GPLAY
            val orderId: String = Constants2.orderIdKey
            val mparentOrderId: String = odrInfo?.getMOdrId() ?: AppUtils.unscramble("")
            val variance = AppUtils.unscramble("o_edrdri")
            val odrId = odrInfo?.getOdrId() ?: AppUtils.unscramble("")
            val amtKey = AppUtils.unscramble("atmuno")
            val amt: String = odrInfo?.getAmt() ?: AppUtils.unscramble("")
            val errorInfoKey = AppUtils.unscramble("eo_rcerd")
            val msgKey = AppUtils.unscramble("mgs")
            val msg = result.debugMessage
            val resIdKey = AppUtils.unscramble("ge__drrdoi")
            // A purchase without an order id reports the fallback instead of null.
            val resId: String = (second as Purchase).orderId ?: AppUtils.unscramble("")
            val productsKey = AppUtils.unscramble("suk")
            // The whole list is flattened with its toString, so two products report as "[a, b]".
            val products: String = (second as Purchase).products.toString()
            val purchaseInfoKey = AppUtils.unscramble("paor_uthneceks")
            val purchaseInfo = (second as Purchase).purchaseToken
            val purchaseExtraKey = AppUtils.unscramble("paicthe_emrsu")
            val purchaseExtra = (second as Purchase).purchaseTime
            val extraKey = Constants2.extraKey
            val extraValue = Constants2.extraValue
            // After the context, event name and payerid, arguments go in key/value pairs; orderId
            // here is a key name whose value is the parent order id, and reordering these lines
            // would pair keys with the wrong values.
            reportClient.send(
                mContext,
                eventName,
                payerid,
                variable,
                buyerUid,
                variablesUid,
                uid,
                typeKey,
                type,
                orderId,
                mparentOrderId,
                variance,
                odrId,
                amtKey,
                amt,
                errorInfoKey,
                errorInfo,
                msgKey,
                msg,
                resIdKey,
                resId,
                productsKey,
                products,
                purchaseInfoKey,
                purchaseInfo,
                purchaseExtraKey,
                purchaseExtra,
                extraKey,
                extraValue,
            )
            (first as TranSubmitter).submit(
                (first as TranSubmitter).userId,
                (first as TranSubmitter).orderResponse?.getOdrId(),
                fInest,
                false
            )
            // The callback is optional and only reached on failure; the success branch notifies no
            // one here.
            val listener = (first as TranSubmitter).listener
            if (listener != null) {
                val stringBuilder: StringBuilder = StringBuilder()
                // The failure text is this prefix, then the response code and a label, then the
                // billing debug message.
                stringBuilder.append(AppUtils.unscramble("tscmi oorcsars:uuepe, ed le d eCfnnsan,o"))
                FieldPrinter.appendIntAndText(
                    stringBuilder,
                    result.responseCode,
                    "  mg:s"
                )
                // The error is raised with code 4 and the order id, which is null when the
                // submitter has no order response.
                stringBuilder.append(result.debugMessage)
                (listener as PaymentCallback.Handler).onFailure(
                    TranError(
                        4,
                        stringBuilder.toString()
                    )
                ,(first as TranSubmitter).orderResponse?.getOdrId())
            }
        }
    }
}
