/*
 * Drives a Google Play transaction in two phases. onOrderResult stores the order, queries the
 * server through GPlayOdrQuery, and checks the response against the order before creating a
 * GooglePlayTranSession, storing the response in it and resuming the request. onSimpleRequest then
 * reads that session, fetches the matching TranSubmitter from the shared
 * TranSubmitter.requestCache by mOdrId, fills it, replays any payload found in DiskCache and
 * reports to the listener. So onOrderResult must succeed first; without a session onSimpleRequest
 * reports code 6 and stops, and detach clears the session's links without discarding the session
 * object.
 */
package app.payment.googleplay

import android.app.Activity

import kotlin.jvm.internal.Ref

import com.renvero.gptran.googleplay.network.GPTranOdrResponse
import com.renvero.gptran.googleplay.network.TranCallbackData
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import com.renvero.yapsdk.yap.model.TranOption

import app.http2.Callback2
import app.network.Callback2Adapter
import app.network.HttpRequest
import app.network.RequestParams
import app.payment2.PaymentListener
import app.pay7.PaymentParamsBuilder
import app.pay7.Constants2
import app.pay7.JsonUtils
import app.pay7.OrderEventReporter
import app.core3.LogUtils
import app.report4.ReportClient
import payment.transaction.TranSubmitter
import app.cache.disk.DiskCache
import app.payment.SdkManager
import app.payment.TranRouter
import pay.gplay.query.GPlayOdrQuery
import pay.tran.TranCallback
import pay.tran.TranRequest

import java.util.TreeMap

/**
 * Only the simple request kind is served; IPU, full and card requests are rejected with code 6.
 */
class GooglePlayTranHandler(activity: Activity, listener: PaymentListener) : TranCallback(activity, listener) {
    /**
     * Created on the first response that passes every check in onOrderResult and kept afterwards;
     * detach resets it but never sets it back to null, so a later order reuses the same session
     * object.
     */
    private var session: GooglePlayTranSession? = null
    /**
     * The order from the most recent onOrderResult call, stored even when null; onSimpleRequest
     * sends its final report only when both this and odrResponse are set.
     */
    private var tranOdr: TranOdr? = null
    /**
     * Set on every query success before any check, so it can hold a rejected or unsuccessful
     * response; the session's copy is set only after validation.
     */
    private var odrResponse: GPTranOdrResponse? = null

    override fun onSimpleRequest(request: (TranRequest.SimpleTranRequest)?) {
        // Snapshot the property into a local so smart casts work and all checks below see one
        // value.
        val session = session
        var isFatal: Boolean
        // isFatal stays true only when there is no session; every path through the else branch
        // ends by setting it to false.
        if (session == null) {
            isFatal = true
        } else {
            val response = session.odrResponse
            // A session without a response means onOrderResult never finished validating; the
            // listener gets code 6 with an empty order id and the request is failed.
            if (response == null) {
                val msg = "Gniprroilrvl s lSIrp Teos.cdseenmnre aP.euR"
                val orderId = ""
                val callback = session.listener as PaymentListener?
                callback?.onFailure(TranError(6, msg), orderId)
                request?.onError("Gniprroilac.opsPrldsue e SenTmevRrsIlne  r")

            } else if (session.activity == null) {
                val msg = "Gniprct .Se AyurceisTI  Pmtlvvarlmrnie.il"
                val orderId = response.odrId
                val callback = session.listener as PaymentListener?
                callback?.onFailure(TranError(6, msg), orderId)
                request?.onError(msg)

            } else {
                // Look up the submitter registered under the response's mOdrId; a missing entry
                // yields null and makes the request fail below.
                val cache = TranSubmitter.requestCache
                val tranInfo = cache[response.mOdrId]
                session.tranInfo = tranInfo

                LogUtils.logDebug(TranSubmitter.log, cache.size.toString() + "Miaes z p:")
                LogUtils.logDebug(TranSubmitter.log, "gPSctai e nevrTr:Ge" + session.tranInfo + " IO :mrdd" + session.odrResponse?.mOdrId)

                // Here isFatal only decides whether request.onError fires at the check further
                // down; it is overwritten with false afterwards.
                isFatal = if (tranInfo == null) {
                    true
                } else {
                    val orderResponse = session.odrResponse!!
                    val callback = session.listener as PaymentListener?
                    LogUtils.logDebug(TranSubmitter.log, "s yt.PraGatl")
                    val transactionInfo = tranInfo
                    // userId takes the response's mid and payerId its uid; both feed the report
                    // sent below.
                    transactionInfo.userId = orderResponse.mid
                    transactionInfo.payerId = orderResponse.uid
                    transactionInfo.orderResponse = orderResponse
                    transactionInfo.listener = callback
                    // A non-empty payload stored under this fixed key is reported and then
                    // replayed through submit; an absent or empty entry skips both.
                    val store = DiskCache.getInstance(SdkManager.application)
                    val cacheKey = "tcaanbta__dlarlkac"
                    val cachedData = store[cacheKey]

                    if (cachedData != null && !cachedData.isEmpty()) {
                        LogUtils.logDebug(TranSubmitter.log, "c  bdaegaal ndnhltsivcdaea ea.aakhn ca c")

                        val appContext = SdkManager.application

                        val sessionId = transactionInfo.userId
                        val payerId = transactionInfo.payerId

                        val eventType = "gey_icgam_olaa_th_npcelog_ep"
                        val locationInfo = ""
                        val deviceId = "udi"

                        // The arguments after the leading fixed ones are key/value pairs; null ids
                        // are sent as empty strings.
                        ReportClient.getInstance().send(appContext, eventType,
                            payerId ?: "",
                            Constants2.midKey, sessionId ?: "", deviceId, payerId ?: "",

                            Constants2.channelKey, TranOdr.TRAN_TYPE.GPLAY, "eo_rcerd", locationInfo, "mgs", cachedData,
                            Constants2.extraKey, Constants2.extraValue
                        )

                        // Parsing or submitting may throw, including the NullPointerException from
                        // mid!! when the payload has no mid; every Exception is caught and logged
                        // so the listener notification below still runs.
                        try {
                            val callbackData = JsonUtils.GSON.fromJson(cachedData, TranCallbackData::class.java)
                            transactionInfo.submit(
                                callbackData.mid!!, callbackData.odrId,
                                callbackData.mapData, false
                            )
                        } catch (e: Exception) {
                            LogUtils.logDebug(TranSubmitter.log, "cafhra.ccpfa e l sdaikeoea lbcl")
                            e.printStackTrace()
                        }
                    }

                    LogUtils.logDebug(TranSubmitter.log, "s  lal.lopitaebagygolo dnl itgr")
                    LogUtils.logError(TranSubmitter.log, "stionsdo ulntgptDsc rdi puetOitn.od ciLaa kr")

                    // Whether or not a payload was replayed, a listener that is set receives
                    // onFailure with code 6, the product id copied in onOrderResult at the start
                    // of the message, and the response's order id.
                    if (transactionInfo.listener != null) {
                        val errorMsg = orderResponse.productId + "stionses iDtokLtatucl nina "
                        val callback = transactionInfo.listener
                        val error = TranError(6, errorMsg)
                        callback?.onFailure(error, orderResponse.odrId)
                    }
                    // false keeps request.onError from firing; only a missing submitter reaches
                    // it.
                    false
                }

                if (isFatal != false) {
                    val msg = "GniprTeenPeIervs!rlGr re ilvrcT.SaPu lnmcaiS "
                    request?.onError(msg)
                }


                // Reached only in the branch with a response and an activity, after onError when
                // the submitter was missing.
                if (request != null) {
                    request.onDestroy()
                }


            }
            // Reset so the session-present path never reaches the code 6 report below, whatever
            // happened above.
            isFatal = false
        }
        // True only when session was null: report code 6 without touching the request, then
        // return.
        if (isFatal != false) {
            val msg = "GnmtrpjnTr a sPIemirln ahol  pb:llIudTO"
            reportError(6, msg)
            return
        }
        // Reached whenever a session exists, whichever branch above ran; the event is sent only
        // when both the handler's order and its last response are set, otherwise the method just
        // ends.
        val orderData = tranOdr
        if (orderData != null) {
            val orderResponse = odrResponse
            if (orderResponse != null) {

                val currentActivity: Activity? = activity
                // fromPayment may give null, in which case the four report fields stay empty
                // strings.
                val reportInfo = OrderEventReporter.ReportInfo.fromPayment(request)


                var reportName = ""
                var reportCode = ""
                var reportLevel = ""
                var reportMsg = ""
                var tranOption: TranOption? = null
                var orderId: String? = null
                if (reportInfo != null) {
                    reportName = reportInfo.labelText()

                    reportCode = reportInfo.kind.toString()
                    reportLevel = reportInfo.title
                    reportMsg = reportInfo.detail
                }
                // Without a request, tranOption and orderId stay null and are passed as such to
                // getTranType and getPMidGroup.
                if (request != null) {
                    tranOption = request.option
                    orderId = request.orderId
                }
                // Everything after the event name and uid is key/value pairs built from the order,
                // the response's odrId and the report fields.
                ReportClient.getInstance().send(currentActivity, "prtandaiona_or_tcyrse", orderData.uid,
                    Constants2.midKey, orderData.mid,
                    Constants2.orderIdKey, orderData.getmOdrId(),
                    "o_edrdri", orderResponse.odrId,
                    "udi", orderData.uid,
                    "atmuno", orderData.tranAmt,
                    "unit", orderData.unit,
                    "phneo", orderData.phoneNumber,
                    "carblkllcua_", orderData.callbackUrl,
                    "phlayenacn_", orderData.getTranType(tranOption, orderId),
                    "p_pgmuo_dri", orderData.getPMidGroup(tranOption, orderId),
                    Constants2.channelKey, orderData.channelId,
                    Constants2.orderNameKey, orderData.odrName,
                    Constants2.extraKey, Constants2.extraValue,
                    "pya_nte_emypa", reportName,
                    "prnyra_oem_ead", reportLevel,
                    "prcyra_oed_eod", reportMsg,
                    "prlaeedl_o_rvye", reportCode
                )
                return
            }
        }
    }
    /**
     * Clears the handler's activity and the session's links; the session object itself stays for
     * reuse.
     */
    override fun detach() {
        activity = null
        val session = session
        session?.reset()
    }
    /**
     * Each call replaces the stored order and starts a fresh server query; a null order is stored
     * but triggers no query.
     */
    override fun onOrderResult(tranOdr: TranOdr?, request: (TranRequest?)?) {
        this.tranOdr = tranOdr
        if (tranOdr != null) {
            // The order is marked GPLAY before fillParams builds the headers from it.
            tranOdr.setTranType(TranOdr.TRAN_TYPE.GPLAY)
            val callback: Callback2<GPTranOdrResponse> = object : Callback2<GPTranOdrResponse> {
                override fun onSuccess(t: GPTranOdrResponse?) {
                    // Stored before any check, so onSimpleRequest's final report can use even a
                    // failed response.
                    odrResponse = (t)

                    val resp = (t)

                    if (resp == null) {
                        reportError(5, "Gnmsror raprrtlPrer edv,aOeyT iIrr :.tlet ")
                        return
                    } else if (!resp.isSuc) {
                        val msg = resp.msg
                        if (resp.isOdrError) {
                            reportError(8, msg)
                        } else if (msg == null || msg.isEmpty()) {
                            reportError(5, "Gnmsror raprrtlPrer edv,aOeyT iIrr :.tlet ")
                        } else {
                            reportError(5, msg)
                        }
                    } else {
                        // The response uid must be non-empty, an order must be stored with a
                        // non-empty uid, and uid, mOdrId, mid and amount must match; each mismatch
                        // reports code 6 and returns before the session is touched.
                        val odrUid = (t as GPTranOdrResponse).uid
                        if (odrUid != null) {
                            if (odrUid.isNotEmpty()) {
                                val currentOrder = this@GooglePlayTranHandler.tranOdr
                                if (currentOrder != null) {
                                    val orderUid = currentOrder.uid
                                    if (orderUid != null) {
                                        if (orderUid.isNotEmpty()) {
                                            if (t.uid != currentOrder.uid) {
                                                val orderId = t.odrId
                                                reportError(6, "GnmTi tdtaseirIh eO  nualuhrqp O fnusP:tne.erld  'poT sarordoed")
                                                return
                                            }

                                            // equals with ignoreCase false compares
                                            // case-sensitively, so an id differing only in letter
                                            // case is rejected.
                                            if (!currentOrder.getmOdrId().equals(t.mOdrId, false)) {
                                                val orderId = t.odrId
                                                reportError(6, "GnmTO or!Ol dterpmsoT:r P icI adtIrrcdenh")
                                                return
                                            }

                                            if (!currentOrder.mid.equals(t.mid, false)) {
                                                val orderId = t.odrId
                                                reportError(6, "GnmTi ccrIh tealmotden!pir: Osrrd oT P")
                                                return
                                            }

                                            // Amounts are compared as strings, not numbers: an
                                            // order amount "10.00" against a response amount
                                            // "10.0" fails here.
                                            if (!currentOrder.tranAmt.equals(t.amt, false)) {
                                                val orderId = t.odrId
                                                reportError(6, "GnmTm ccrIh tealaotden!pir: Osrrt oT P")
                                                return
                                            }


                                            // The session is created only once, holding the
                                            // current activity and the handler's callback as
                                            // listener; an existing session is not refilled, so
                                            // values cleared by reset stay null.
                                            if (session == null) {
                                                val listener = this@GooglePlayTranHandler.callback
                                                val builder = Ref.ObjectRef<Any?>()
                                                builder.element = listener
                                                val session = GooglePlayTranSession()
                                                this@GooglePlayTranHandler.session = session
                                                session.activity = activity
                                                session.listener = listener
                                            }
                                            if (session == null) {
                                                val msg = "GnmtrpjnTr a sPIemirln ahol  pb:llIudtO"
                                                val orderId = odrResponse?.odrId
                                                reportError(6, msg)
                                                return
                                            }
                                            // Re-read the order property; its productId is copied
                                            // onto the response for the failure message built in
                                            // onSimpleRequest.
                                            val latestOrder = this@GooglePlayTranHandler.tranOdr
                                            if (latestOrder == null) {
                                                val msg = "Gnmtrr urIhnbnaltolde lpO :jOdrsa iT P"
                                                val orderId = odrResponse?.odrId
                                                reportError(6, msg)
                                                return
                                            }
                                            t.productId = latestOrder.productId
                                            // The session gets the validated response before
                                            // onResume, so the resumed request finds it in place.
                                            session?.odrResponse = t
                                            request?.onResume()

                                            return
                                        }
                                    }
                                }
                                // Reached when no order is stored or the order's uid is null or
                                // empty: code 6.
                                val msg = "Gnmtrr ipTr aodmrp   ydeb ahjtld.Ts:eOIOniPu"
                                reportError(6, msg)
                                return
                            }
                        }
                        // Reached when the response's uid is null or empty: code 5.
                        val msg = "GnmTi Gnes yapeo OpitO:dednmr fropruTePhP dtsIa.hTR  rels"
                        reportError(5, msg)
                    }
                }

                // An exception with no message is reported with the generic code 5 message.
                override fun onError(throwable: Exception?) {
                    // A null throwable also takes the generic branch.
                    val msg = throwable?.message
                    if (msg == null || msg.isEmpty()) {
                        reportError(5, "Gnmsror raprrtlPrer edv,aOeyT iIrr :.tlet ")
                    } else {
                        reportError(5, msg)
                    }
                }
            }


            RequestParams<GPTranOdrResponse>().apply {
                // The base URL comes from keyAppId or keySecret depending on whether
                // TranRouter's ready flag is set.
                baseUrl = if (TranRouter.instance.ready) HttpRequest.keyAppId else HttpRequest.keySecret
                // The same keyNonce value is the request path and is passed again to
                // GPlayOdrQuery.
                path = HttpRequest.keyNonce

                // The order's uid is sent as the user token.
                userToken = tranOdr.getUid()
                apply { this.callback = Callback2Adapter(callback) }
                // fillParams writes into this TreeMap, which keeps the header keys sorted; the
                // order, the request and the GPLAY type all feed it.
                this.headers = TreeMap<String, String>().apply {
                    PaymentParamsBuilder.fillParams(tranOdr, request, TranOdr.TRAN_TYPE.GPLAY, this)
                }
            }.let { request ->
                GPlayOdrQuery(activity, request, HttpRequest.keyNonce).execute()
            }


        }
    }
    /**
     * IPU requests are rejected with code 6; the request object itself is not touched.
     */
    override fun onIpuRequest(request: TranRequest.IpuTranRequest?) {
        reportError(6, "Gnmholop TrtgystrpGaupd  oaenulPiop reIOl Pt")
    }
    /**
     * Full requests get the same code 6 rejection.
     */
    override fun onFullRequest(request: TranRequest.FullTranRequest?) {
        reportError(6, "Gnmholop oap enppTIGasor l tdotilyttuO rrPgoPen")
    }
    /**
     * Card requests get the same code 6 rejection.
     */
    override fun onCardRequest(request: TranRequest.CardTranRequest?) {
        reportError(6, "Gnmholop Pd oa rdreettrllsaIguT naPcGr tpyoOp")
    }
    /**
     * Cancelling changes nothing here; detach does the clearing.
     */
    override fun onCancel() {
    }
}
