/*
 * Runs an MTP transaction: onOrderResult marks the order as MTP, sends an order query, and on a
 * valid response creates a YapPaymentLauncher session once and stores the response and order on it
 * before resuming the request. The IPU, full and simple request callbacks depend on that session.
 * The IPU path opens the response's deeplink with startActivityForResult, and the full and simple
 * paths call the session's startPayment. Afterwards each of them reports the order when both the
 * order and response fields are set. Failures go out either through reportError with a numeric
 * code or through the session listener, cast to PaymentCallback, followed by request.onError.
 */
package app.mtp.handler

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import codec.StringCodec
import com.renvero.mtpnosdk.network.MtpNoSdkOdrResponse
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import com.renvero.yapsdk.yap.model.TranOption
import app.http2.Callback2
import app.network.Callback2Adapter
import app.network.HttpRequest
import app.network.RequestParams
import java.util.TreeMap
import kotlin.jvm.internal.Ref
import app.core3.LogUtils
import pay.mtp.query.MtpOdrQuery
import pay.mtp.order.MtpOrderBase
import app.payment2.PaymentHandler.PaymentCallback
import app.payment2.PaymentListener
import payment2.SendTranRequest
import app.pay7.PaymentParamsBuilder
import app.pay7.OrderEventReporter.ReportInfo
import app.info.Flags
import app.payment.SdkManager
import pay.tran.TranCallback
import pay.tran.TranRequest

/**
 * Handles transactions of type [TranOdr.TRAN_TYPE.MTP].
 */
class MtpTranHandler2(
    activity: Activity,
    listener: PaymentListener
) : TranCallback(activity, listener) {

    /**
     * Order from the latest onOrderResult call. It is assigned before the null check, so a null
     * result clears any earlier order and stops later order reporting.
     */
    @JvmField
    var odr: TranOdr? = null
    /**
     * Latest order-query response. It is assigned before any validation, so it can hold a null or
     * failed response.
     */
    @JvmField
    var response: MtpNoSdkOdrResponse? = null

    /**
     * Created once, on the first response that passes validation, and reused after that. Until
     * then every request callback treats it as missing and reports an error.
     */
    @JvmField
    var session: YapPaymentLauncher? = null

    /**
     * Acts only when a session holds both a response and an activity. The `return`s inside the
     * inline let leave onCancel itself, so nothing is sent otherwise.
     */
    override fun onCancel() {
        session?.let { yap ->
            val response = yap.response ?: return
            yap.activity?:return
            // The same response's order id is passed twice, with an empty extra map, and the
            // result is handled by an MtpResponseListener bound to this session.
            SendTranRequest.create(
                yap.activity,
                yap.response?.mMid,
                yap.response?.odrId,
                response.odrId,
                TranOdr.TRAN_TYPE.MTP,
                LinkedHashMap<String, String>(),
                yap.response?.uid,
                MtpResponseListener(yap)
            ).execute()
        }
    }

    /**
     * Clears the activity on both the handler and the session, plus the session listener. After
     * this, IPU failures skip the onFailure callback (listener is null) and still call
     * request.onError.
     */
    override fun detach() {
        activity = null
        session?.let { yap ->
            yap.activity = null
            yap.listener = null
        }
    }

    /**
     * Card requests are never processed here; they always fail with code 6.
     */
    override fun onCardRequest(request: TranRequest.CardTranRequest?) {
        val errMsg = StringCodec.decode("monutdStordscNptoa   rp pk")
        response?.odrId
        reportError(6, errMsg)
    }

    /**
     * A null result only clears odr. The request is neither resumed nor failed.
     */
    override fun onOrderResult(result: TranOdr?, request: TranRequest?) {
        odr = result
        if (result == null) {
            return
        }
        val tranType = TranOdr.TRAN_TYPE.MTP
        // The type is set before fillParams below, so the built parameters carry MTP.
        result.setTranType(tranType)
        // The activity is captured now, so the query runs against it even if detach clears the
        // field later.
        val requestActivity = this.activity

        val callback = object : Callback2<MtpNoSdkOdrResponse> {
            override fun onError(e: Exception?) {
                // Errors with a null or empty message are reported with the fallback message.
                if (!TextUtils.isEmpty(e?.message)) {
                    reportError(5, e?.message)
                } else {
                    reportError(5, StringCodec.decode("MSr:vr itpOleoyaNIer rksr o ,eme.rtpl ddrrtt"))
                }
            }

            override fun onSuccess(response: MtpNoSdkOdrResponse?) {
                // Stored before the checks, so order reporting can later use a response that
                // failed here.
                this@MtpTranHandler2.response = response
                if (response == null) {
                    reportError(5, StringCodec.decode("MSr:vr itpOleoyaNIer rksr o ,eme.rtpl ddrrtt"))
                    return
                }
                // Failures are sorted by message: isOdrError with a non-empty msg gives code 8,
                // any other non-empty msg gives code 5, and an empty or null msg gives code 5 with
                // the fallback text. For example, isOdrError true with msg "" gives code 5.
                if (!response.isSuc) {
                    val msg = response.msg
                    if (response.isOdrError && msg != null && msg.isNotEmpty()) {
                        reportError(8, msg)
                    } else if (msg != null && msg.isNotEmpty()) {
                        reportError(5, msg)
                    } else {
                        reportError(5, StringCodec.decode("MSr:vr itpOleoyaNIer rksr o ,eme.rtpl ddrrtt"))
                    }
                    return
                }

                // The uid checks run only when jumpUrl or sdkType is empty. Both uids must be
                // non-empty and equal; for example, order uid "a" against response uid "b" fails
                // with code 6. When both fields are present, the checks are skipped and only a
                // debug line is logged.
                if (TextUtils.isEmpty(this@MtpTranHandler2.response?.jumpUrl) || TextUtils.isEmpty(this@MtpTranHandler2.response?.sdkType)) {
                    if (response.uid.isNullOrEmpty()) {
                        reportError(5, StringCodec.decode("MSr: oeRnstNd itrsetOT oomopdd .mfspI eduilekpepyh  h"))
                        return
                    }
                    val uid = odr?.uid
                    if (odr == null || uid == null || uid.isEmpty()) {
                        reportError(6, StringCodec.decode("MSr: Obde.dmhnjitopt  yOtrspld kridotaNue  pIm"))
                        return
                    }

                    if (odr?.uid != response.uid) {
                        reportError(6, StringCodec.decode("MSr: oennqrn tkpeftreeeddlihdupuo  a o.IdOlsd osOtapu m Nthi'Trs "))
                        return
                    }
                } else {
                    LogUtils.logDebug(log, StringCodec.decode("MSr:puoipOl litdj fNmt o  !unItphroskmd"))
                }
                // The guard keeps a single launcher across repeated order results. The ObjectRef
                // carries the handler's callback field into init.
                if (session == null) {
                    val responseListener = Ref.ObjectRef<Any?>()
                    responseListener.element = this@MtpTranHandler2.callback
                    val launcher = YapPaymentLauncher()
                    session = launcher
                    launcher.init(this@MtpTranHandler2.activity, responseListener)
                }

                val yap = session ?: run {
                    val errMsg = StringCodec.decode("MSr: Scl upOltrmjlomev  NpaIsdtiikrotnn bh.pelIed")
                    this@MtpTranHandler2.response?.odrId
                    reportError(6, errMsg)
                    return
                }

                // Reads the field, not `result`, so it sees any order that a later onOrderResult
                // call stored or cleared before this asynchronous callback ran.
                val odr = this@MtpTranHandler2.odr ?: run {
                    reportError(6, StringCodec.decode("MSr: Ob tkped ldlrouOtrndtioal shNj pmnI"))
                    return
                }

                // The session receives the validated response and the order, and the order's mid
                // is copied into the response. Only then is the request resumed, so the follow-up
                // callbacks find this data.
                yap.response = response
                yap.order = odr
                response.mMid = odr.mid
                request?.onResume()
            }
        }

        val apiRequest = RequestParams<MtpNoSdkOdrResponse>()
        // Only the base URL depends on Flags.production; the path is the same in both cases.
        if (!Flags.production) {
            apiRequest.baseUrl = HttpRequest.keySecret
            apiRequest.path = HttpRequest.keyNonce
        } else {
            apiRequest.baseUrl = HttpRequest.keyAppId
            apiRequest.path = HttpRequest.keyNonce
        }
        // The order's uid, already required to match the response uid on the no-jump path, is sent
        // as the user token.
        apiRequest.userToken = result.uid
        apiRequest.callback = Callback2Adapter(callback)
        // A TreeMap keeps the header parameters sorted by key.
        val params = TreeMap<String, String>()
        PaymentParamsBuilder.fillParams(result, request, tranType, params)
        // IPU requests get one extra header entry that other request types lack.
        if (request is TranRequest.IpuTranRequest) {
            params[StringCodec.decode("nuidl_k_inepe")] = StringCodec.decode("1")
        }
        apiRequest.headers = params
        MtpOdrQuery(requestActivity, apiRequest, HttpRequest.keyNonce).execute()
    }

    /**
     * A missing session fails with code 6 and returns before the order is reported. Every other
     * outcome, including launch failures, falls through to the reporting block at the end.
     */
    override fun onIpuRequest(request: TranRequest.IpuTranRequest?) {
        val yap = session
        if (yap == null) {
            val errMsg = StringCodec.decode("MSr: SclnpOltrm NIheplktvio iumnle psaddrIte")
            response?.odrId
            reportError(6, errMsg)
            return
        } else {
            // Each failure below uses code 6 and is sent both to the session listener, when one is
            // set, and to request.onError.
            val response = yap.response
            if (response == null) {
                val errMsg = StringCodec.decode("MSr:Rilovopudcenk sNdli ep sterS")
                val odrId = StringCodec.decode("")
                // The listener must be a PaymentCallback, or this cast throws.
                yap.listener?.let { (it as PaymentCallback).onFailure(TranError(6, errMsg), odrId) }
                request?.onError(errMsg)
            } else {
                val activity = yap.activity
                if (activity == null) {
                    val errMsg = StringCodec.decode("MSr:i uNe i pvcitivlStoaltknsdeyc")
                    val odrId = response.odrId
                    yap.listener?.let { (it as PaymentCallback).onFailure(TranError(6, errMsg), odrId) }
                    request?.onError(errMsg)
                } else if (TextUtils.isEmpty(response.deeplink)) {
                    val errMsg = StringCodec.decode("MSr:  upSels.k nldiiNc eiokitlvunp")
                    val odrId = yap.response?.odrId
                    yap.listener?.let { (it as PaymentCallback).onFailure(TranError(6, errMsg), odrId) }
                    request?.onError(errMsg)
                } else {
                    LogUtils.logDebug(YapPaymentLauncher.LOG, StringCodec.decode("iipkl n u:")
                            + yap.response?.deeplink)
                    // Below Android R, the handlers for the deeplink are queried, and the launch
                    // happens only when a handler's package name equals request.orderId. From R
                    // on, the intent is started directly, and a failed start is caught and
                    // reported.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        val intent1 = Intent().setAction(
                            StringCodec.decode("aitanWdniE..VocneItr.odnti"))
                            .setData(Uri.parse(yap.response?.deeplink))
                        val pm = SdkManager.application.packageManager

                        var has = false
                        var lastResolveMatchInfo: ResolveInfo? = null
                        for (resolveMatchInfo in
                            pm.queryIntentActivities(intent1, 0)) { //属于这个包名
                            LogUtils.logDebug(
                                YapPaymentLauncher.LOG,
                                resolveMatchInfo.activityInfo.packageName
                            )
                            // The first activity whose package equals the request's orderId wins.
                            // If none matches, the "not found" branch reports an error.
                            if (resolveMatchInfo.activityInfo.packageName == request?.orderId
                            ) {
                                lastResolveMatchInfo = resolveMatchInfo
                                has = true
                                break
                            }
                        }

                        if (has) {
                            // The launch uses an explicit component, the matched package and
                            // activity, so only that app receives the deeplink.
                            lastResolveMatchInfo?.let { info ->
                                intent1.setClassName(
                                    info.activityInfo.packageName,
                                    info.activityInfo.name
                                )
                                LogUtils.logDebug(
                                    YapPaymentLauncher.LOG,
                                    StringCodec.decode("Peepkreacetp dalace pgs  ") +
                                        SdkManager.application.packageManager
                                            .getApplicationLabel(info.activityInfo.applicationInfo)
                                )
                                // Request code 10005 is the same on both Android paths. The
                                // request is destroyed only after the start call returns.
                                activity.startActivityForResult(intent1, 10005)
                                request?.onDestroy()
                            } ?: run {
                                val errMsg = StringCodec.decode("MSr: nonsloviisfnpepte NclvukulliRieIdeS ecot .")
                                val odrId = yap.response?.odrId
                                yap.listener?.let { (it as PaymentCallback).onFailure(TranError(6, errMsg), odrId) }
                                request?.onError(errMsg)
                            }
                        } else {
                            val errMsg = StringCodec.decode("MSr: ntnNe lnuoiu dkit.viocodeSfcp pet")
                            val odrId = yap.response?.odrId
                            yap.listener?.let { (it as PaymentCallback).onFailure(TranError(6, errMsg), odrId) }
                            request?.onError(errMsg)
                        }
                    } else {
                        LogUtils.logDebug(YapPaymentLauncher.LOG, StringCodec.decode("s tdtr iyp trculnitaear"))
                        val intent1 = Intent(
                            StringCodec.decode("aitanWdniE..VocneItr.odnti"),
                            Uri.parse(yap.response?.deeplink)
                        )
                        // On this path a missing handler shows up as an exception from
                        // startActivityForResult, which is why the start is wrapped in a try.
                        try {
                            activity.startActivityForResult(intent1, 10005)
                            request?.onDestroy()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            val errMsg = StringCodec.decode("MSr: d tkct poifppvoaSopeieundN n!u")
                            val odrId = yap.response?.odrId
                            yap.listener?.let { (it as PaymentCallback).onFailure(TranError(6, errMsg), odrId) }
                            request?.onError(errMsg)
                        }
                    }
                }
            }
        }
        // Runs whether or not the deeplink launch succeeded, and needs both odr and response to be
        // non-null.
        run {
            odr?.let { odr ->
                response?.let { result ->
                    MtpOrderBase.MtpOrderReporter.reportOrder(activity, odr, result, ReportInfo.fromPayment(request), request)
                }
            }
        }
    }

    override fun onFullRequest(request: TranRequest.FullTranRequest?) {
        // Inside apply, `response`, `listener2` and `startPayment` resolve against the session
        // first, so the order id reported comes from the session's response.
        session?.apply {
            when {
                // An empty or null orderId is rejected before the option is checked; the option is
                // appended to both error texts.
                TextUtils.isEmpty(request?.orderId) -> {
                    val errMsg = StringCodec.decode("MSrI tcilpSeeseuNvla .kpk om li :.scnredrdto") + request?.option
                    reportError(errMsg, response?.odrId)
                    request?.onError(StringCodec.decode("MSrI tcilNemrk ldce  pird.v sk.neoSelotpsua") + request?.option)
                }
                // For WALTS, payment starts only when listener2 supports the option and orderId
                // equals the decoded literal. If the option is supported but the id differs,
                // nothing is started and no error is raised.
                request != null && request.option == TranOption.WALTS -> {
                    if (listener2?.supports(TranOption.WALTS, request.orderId) == true) {
                        if (StringCodec.decode("1006") == request.orderId) {
                            startPayment(request)
                        }
                    } else {
                        val errMsg = StringCodec.decode("MSrI W op dil i rocetttSplspeaukrnestrN :msovp") + request.token
                        reportError(errMsg, response?.odrId)
                        request.onError(StringCodec.decode("MSrI W op dil i rocetttSplspeaukrnestrN :msovp") + request.token)
                    }
                }
                else -> {
                    // Every option other than WALTS is rejected, with the option appended to the
                    // message.
                    val errMsg = StringCodec.decode("MSrI srNemoppvlutintStop :kopde c") + request?.option
                    reportError(errMsg, response?.odrId)
                    request?.onError(StringCodec.decode("MSrI srNemoppvlutintStop :kopde c") + request?.option)
                }
            }
        }?:run {
            val errMsg = StringCodec.decode("MSr tee upOlrvpnNIerllkhisotclmS. ip nddamtI")
            response?.odrId
            reportError(6, errMsg)
            return
        }
        run {
            odr?.let { odr ->
                response?.let { result ->
                    MtpOrderBase.MtpOrderReporter.reportOrder(activity, odr, result, ReportInfo.fromPayment(request), request)
                }
            }
        }
    }

    /**
     * The fallback runs when the safe call yields null, that is, when there is no session. In that
     * case it fails with code 6 and returns before reporting.
     */
    override fun onSimpleRequest(request: TranRequest.SimpleTranRequest?) {
        session?.startPayment(request)?:run {
            val errMsg = StringCodec.decode("MSr tee upOlrvpnNIerllkhisotclmS. ip nddamtI")
            response?.odrId
            reportError(6, errMsg)
            return
        }
        run {
            odr?.let { odr ->
                response?.let { result ->
                    MtpOrderBase.MtpOrderReporter.reportOrder(activity, odr, result, ReportInfo.fromPayment(request), request)
                }
            }
        }
    }

    companion object {
        /**
         * Tag used for the debug log line in onOrderResult.
         */
        @JvmField
        val log = LogUtils.TruncatedTag(StringCodec.decode("MSrtkpdldoNOmpI"))
    }
}
