/*
 * Runs one IPU payment: onOrderResult posts the order to the server, and its callback checks the
 * reply against the stored TranOdr before copying both into a lazily built BaseMessage (payFlow).
 * Later, onIpuRequest reads that payFlow to open the reply's deeplink, fall back, or fail, and
 * then reports an event to ReportClient. onCancel also reads that payFlow. So onOrderResult must
 * succeed before onIpuRequest or onCancel can do useful work. detach clears the activity and
 * listener references that these later steps check. Simple, full and card requests are always
 * rejected with code 6.
 */
package app.ipu.payment

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.renvero.ipu.network.IPUOdrResponse
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import http.Api
import app.http2.ApiRequest
import app.http2.Callback2
import java.util.TreeMap
import app.core3.LogUtils
import net.HttpTask
import app.pay7.OrderEventReporter
import app.pay7.PaymentParamsBuilder
import payment.BaseProvider
import app.payment2.PaymentListener
import payment2.SendTranRequest
import app.report4.ReportClient
import sdk.SdkConfig
import app.payment.SdkManager
import strings.StringDecoder
import pay.tran.TranCallback
import pay.tran.TranRequest
import util.ErrorCodeMapper

class IpuOrderPresenter(activity: Activity, listener: PaymentListener) : TranCallback(activity, listener) {
    /**
     * This is the last server reply. It is written before validation, so it can hold a null,
     * failed or mismatched reply even though payFlow was never updated.
     */
    var odrResponse: IPUOdrResponse? = null
    var tranOdr: TranOdr? = null
    /**
     * This is built on the first reply that passes every check and reused for later orders. It
     * keeps the activity and listener it got when it was created.
     */
    var payFlow: BaseMessage? = null

    /**
     * After this, onIpuRequest takes its activity == null failure path, failure callbacks are
     * skipped because the listener is null, and onCancel sends nothing.
     */
    override fun detach() {
        activity = null
        payFlow?.let {
            it.activity = null
            it.listener = null
        }
    }

    override fun onOrderResult(
        tranOdr: TranOdr?,
        tranRequest: TranRequest?
    ) {
        // This is stored before the null check, so a null order replaces the previous one and
        // sends no request.
        this.tranOdr = tranOdr
        tranOdr?.apply {
            // The same type is set on the order and passed to PaymentParamsBuilder, so the order
            // and the request parameters agree.
            val type = TranOdr.TRAN_TYPE.IPU
            setTranType(type)
            val activity = this@IpuOrderPresenter.activity
            val odrCallback = object : Callback2<IPUOdrResponse>() {
                override fun onSuccess(o: IPUOdrResponse?) {
                    this@IpuOrderPresenter.odrResponse = o
                    // A null reply body is reported as code 5 with the fixed text, and payFlow is
                    // left as it was.
                    if (this@IpuOrderPresenter.odrResponse == null) {
                        reportError(5, StringDecoder.decode("Ir:vr itUprrrlPlr, Osotdey. a  ertremeI"))
                        return
                    }
                    if (!this@IpuOrderPresenter.odrResponse!!.isSuc) {
                        val msg = this@IpuOrderPresenter.odrResponse!!.msg
                        // The message is chosen in this order: an order error that has a message
                        // gives code 8, any other non-empty message gives code 5, and no message
                        // gives code 5 with the fixed text.
                        if (this@IpuOrderPresenter.odrResponse!!.isOdrError && !msg.isNullOrEmpty()) {
                            reportError(8, msg)
                        } else if (!msg.isNullOrEmpty()) {
                            reportError(5, msg)
                        } else {
                            reportError(5, StringDecoder.decode("Ir:vr itUprrrlPlr, Osotdey. a  ertremeI"))
                        }
                        return
                    }
                    // The reply must echo the merchant order id and the amount of the order that
                    // was sent. A mismatch in either one reports code 6 and stops before payFlow
                    // is touched.
                    if (this@IpuOrderPresenter.odrResponse!!.mOdrId != this@IpuOrderPresenter.tranOdr?.getmOdrId()) {
                        this@IpuOrderPresenter.odrResponse!!.odrId
                        reportError(6, StringDecoder.decode("Ir: Iternna.Itdo s rPpmnio rlraptOessO  eUdedmn d Ohndma"))
                        return
                    }
                    if (this@IpuOrderPresenter.odrResponse!!.tranAmt != this@IpuOrderPresenter.tranOdr?.tranAmt) {
                        this@IpuOrderPresenter.odrResponse!!.odrId
                        reportError(6, StringDecoder.decode("Ir: Aonnp tdOlttsionnU at n .pnaedPhnrrIm atmaesdeme  srrO"))
                        return
                    }
                    // The ErrorCodeMapper only carries the presenter's callback across. Its
                    // listener is cast to PaymentListener and becomes the payFlow listener.
                    if (payFlow == null) {
                        val errorCodeMapper = ErrorCodeMapper(2, 0)
                        errorCodeMapper.listener = this@IpuOrderPresenter.callback
                        val msg = BaseMessage()
                        payFlow = msg
                        msg.activity = this@IpuOrderPresenter.activity
                        msg.listener = errorCodeMapper.listener as PaymentListener?
                    }
                    val payFlow = this@IpuOrderPresenter.payFlow
                    var msg: String
                    if (payFlow == null) {
                        msg = StringDecoder.decode("Ir: Scl uUpeeIbnO aejlmrmsdtplti.nih vlIroP ")
                        this@IpuOrderPresenter.odrResponse?.odrId
                        reportError(6, msg)
                        return
                    }
                    val tranOdr = this@IpuOrderPresenter.tranOdr
                    if (tranOdr == null) {
                        msg = StringDecoder.decode("Ir: OoslIta  UlrbumtjPhrOnnele pdid ")
                        this@IpuOrderPresenter.odrResponse?.odrId
                        reportError(6, msg)
                        return
                    }
                    // onIpuRequest and onCancel read these two fields later. tranRequest.onResume
                    // is called only after every check above has passed.
                    payFlow.odrResponse = this@IpuOrderPresenter.odrResponse
                    payFlow.tranOdr = tranOdr
                    tranRequest?.onResume()
                }

                override fun onError(e: java.lang.Exception?) {
                    // An exception with a null or empty message is reported with the fixed text.
                    if (!e?.message.isNullOrEmpty()) {
                        reportError(5, e?.message)
                    } else {
                        reportError(5, StringDecoder.decode("Ir:vr itUprrrlPlr, Osotdey. a  ertremeI"))
                    }
                }
            }
            val request = ApiRequest<IPUOdrResponse>()
            // Only the host depends on the test environment; the path is the same in both
            // branches.
            if (SdkConfig.env.isTest) {
                request.url = Api.DEBUG_HOST
                request.path = Api.IPU_ORDER
            } else {
                request.url = Api.RELEASE_HOST
                request.path = Api.IPU_ORDER
            }
            request.uid = uid
            request.callback = odrCallback
            // A TreeMap keeps the built parameters sorted by key, so they are always iterated in
            // key order.
            val map = TreeMap<String, String>()
            PaymentParamsBuilder.build(this, tranRequest, type, map)
            request.params = map
            // The reply arrives asynchronously in odrCallback, which reads the presenter's fields
            // at that time rather than at send time.
            HttpTask(activity, request, Api.IPU_ORDER).send()
        }
    }

    override fun onIpuRequest(request: TranRequest.IpuTranRequest?) {
        // Every branch inside let ends in true, so r is null only when payFlow is null.
        var r = payFlow?.let {
            val odr = it.odrResponse
            // No stored reply means no order has passed validation yet. The failure goes to the
            // listener, when one is set, and to the request.
            if (odr == null) {
                val msg = StringDecoder.decode("IrI eslvpriPco Umsll ipeuRdne:S")
                val orderId = StringDecoder.decode("")
                val listener = it.listener as PaymentListener?
                if (listener != null) {
                    (listener as BaseProvider.PaymentListenerPlus).onFailure(TranError(6, msg), orderId)
                }
                request?.onError(msg)
            } else {
                // The activity is null after detach. The failure then carries the reply's odrId.
                if (it.activity == null) {
                    val msg = StringDecoder.decode("IrI vilSeatnUmtsPpilcyec.iiu v: l")
                    val orderId = odr.odrId
                    val listener = it.listener as PaymentListener?
                    if (listener != null) {
                        (listener as BaseProvider.PaymentListenerPlus).onFailure(TranError(6, msg), orderId)
                    }
                    request?.onError(msg)
                } else {
                    // A deeplink takes priority over a jumpUrl, and the jumpUrl is tried only when
                    // the deeplink is empty.
                    if (!TextUtils.isEmpty(odr.deeplink)) {
                        LogUtils.logDebug(BaseMessage.logTag, "${it.odrResponse?.deeplink}${StringDecoder.decode("dieklpn e:")}")
                        // Below Android 11, queryIntentActivities can list the apps that handle
                        // the link so that one can be picked. From Android 11 on, package
                        // visibility limits that query, so the link is started directly instead.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) { // Android 11
                            val intent = Intent()
                            intent.action = StringDecoder.decode("aitanWdniE..VocneItr.odnti")
                            intent.data = Uri.parse(it.odrResponse?.deeplink)
                            val pm = SdkManager.application.packageManager

                            // Resolve(Match) activities
                            val ipuList = pm.queryIntentActivities(intent, 0)
                            var ipuResolveInfo: ResolveInfo? = null
                            var matched = false
                            for (resolveInfo in ipuList) {
                                LogUtils.logDebug(BaseMessage.logTag, resolveInfo.activityInfo.packageName)
                                // The first resolving activity whose package name equals the
                                // request's orderId is chosen. If none matches, the flow goes to
                                // fallback.
                                if (resolveInfo.activityInfo.packageName == request?.orderId) {
                                    ipuResolveInfo = resolveInfo
                                    matched = true
                                    break
                                }
                            }

                            // Do startActivityForResult.
                            if (matched) {
                                ipuResolveInfo?.let { resolveInfo ->
                                    val at = resolveInfo.activityInfo
                                    // The explicit class name sends the intent straight to the
                                    // matched app, with no chooser.
                                    intent.setClassName(at.packageName, at.name)
                                    LogUtils.logDebug(BaseMessage.logTag,
                                        "${SdkManager.application.packageManager.getApplicationLabel(
                                            resolveInfo.activityInfo.applicationInfo
                                        )}${StringDecoder.decode("Peepkreacetp dalace pgs  ")}")
                                    // The result comes back to this activity's onActivityResult
                                    // with request code 10005. request.onDestroy is called once
                                    // the launch returns.
                                    it.activity!!.startActivityForResult(intent, 10005)
                                    request?.onDestroy()
                                } ?: it.fallback(request)
                            } else {
                                it.fallback(request)
                            }
                        } else {
                            LogUtils.logDebug(BaseMessage.logTag, StringDecoder.decode("s tdtr iyp trculnitaear"))
                            val intent = Intent(StringDecoder.decode("aitanWdniE..VocneItr.odnti"), Uri.parse(it.odrResponse?.deeplink))
                            // startActivityForResult throws ActivityNotFoundException when no app
                            // handles the link. The catch below routes that case, and any other
                            // exception, to fallback.
                            try {
                                it.activity!!.startActivityForResult(intent, 10005)
                                request?.onDestroy()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                LogUtils.logError(BaseMessage.logTag, StringDecoder.decode("noip  pu fadtonu!p"))
                                it.fallback(request)
                            }
                        }
                    } else {
                        // A jumpUrl is only logged here. Opening it is left to fallback.
                        if (!TextUtils.isEmpty(it.odrResponse?.jumpUrl)) {
                            LogUtils.logDebug(BaseMessage.logTag, "${it.odrResponse?.jumpUrl}${StringDecoder.decode("jrm :uUlp")}")
                            it.fallback(request)
                        } else {
                            // With neither link, the request fails with code 6 and the reply's
                            // odrId.
                            val msg = StringDecoder.decode("IrI lar .vpe luSmpdsUln P:nle eilkcniieud")
                            val deepLink = it.odrResponse?.odrId
                            val listener = it.listener as PaymentListener?
                            if (listener != null) {
                                (listener as BaseProvider.PaymentListenerPlus).onFailure(TranError(6, msg), deepLink)
                            }
                            request?.onError(msg)
                        }
                    }
                }
            }
            true
        }
        // Without a payFlow, code 6 is reported and the event report below is skipped.
        if (r == null) {
            val msg = StringDecoder.decode("Ir: ee uOlIvpndtSmlmPIl i hlIcpsrUiUeP")
            odrResponse?.odrId
            reportError(6, msg)
            return
        }
        // The event is sent after every payFlow branch above, including the failure ones, as long
        // as both the order and the reply are present.
        tranOdr?.let { tranOdr ->
            val odr = odrResponse
            if (odr != null) {
                // When info is null, the four error fields keep the defaults decoded above.
                val info = OrderEventReporter.ReportInfo.fromPayment(request)
                var label = StringDecoder.decode("")
                var errorLevel = StringDecoder.decode("")
                var errorMessage = StringDecoder.decode("")
                var errorCode = StringDecoder.decode("")
                if (info != null) {
                    label = info.labelText()
                    errorCode = "${info.code}"
                    errorLevel = info.level
                    errorMessage = info.message
                }
                // The request's option and orderId select which tran type and PMid group go into
                // the report.
                val optionIndex = request?.option
                val orderId = request?.orderId
                // After the activity and the event name, the arguments alternate between a key and
                // its value.
                ReportClient.getInstance().send(
                    activity, StringDecoder.decode("prtandaiona_or_tcyrse"),
                    tranOdr.uid,
                    StringDecoder.decode("gpi_dyemama_"), tranOdr.mid,
                    StringDecoder.decode("me__drrdoi"), tranOdr.getmOdrId(),
                    StringDecoder.decode("o_edrdri"), odr.odrId,
                    StringDecoder.decode("udi"), tranOdr.uid,
                    StringDecoder.decode("atmuno"), tranOdr.tranAmt,
                    StringDecoder.decode("unit"), tranOdr.unit,
                    StringDecoder.decode("phneo"), tranOdr.phoneNumber,
                    StringDecoder.decode("carblkllcua_"), tranOdr.callbackUrl,
                    StringDecoder.decode("phlayenacn_"), tranOdr.getTranType(optionIndex, orderId),
                    StringDecoder.decode("p_pgmuo_dri"), tranOdr.getPMidGroup(optionIndex, orderId),
                    StringDecoder.decode("ceh_nnldai"), tranOdr.channelId,
                    StringDecoder.decode("o_rarenedm"), tranOdr.odrName,
                    StringDecoder.decode("pdmkynaas__"), StringDecoder.decode("pdsky_a"),
                    StringDecoder.decode("pya_nte_emypa"), label,
                    StringDecoder.decode("prnyra_oem_ead"), errorLevel,
                    StringDecoder.decode("prcyra_oed_eod"), errorMessage,
                    StringDecoder.decode("prlaeedl_o_rvye"), errorCode
                )
            }
        }
    }

    /**
     * The IPU flow does not take simple requests. It reports code 6 with its own fixed text, and
     * so do the full and card handlers below.
     */
    override fun onSimpleRequest(simpleRequest: TranRequest.SimpleTranRequest?) {
        val deepLink = StringDecoder.decode("iop lnpiuumtt sspe rpo")
        odrResponse?.odrId
        reportError(6, deepLink)
    }

    override fun onFullRequest(fullRequest: TranRequest.FullTranRequest?) {
        val deepLink = StringDecoder.decode("iop onppuuttt ospn rio")
        odrResponse?.odrId
        reportError(6, deepLink)
    }

    override fun onCardRequest(card: TranRequest.CardTranRequest?) {
        val deepLink = StringDecoder.decode("iop p rdscnttropa uu")
        odrResponse?.odrId
        reportError(6, deepLink)
    }

    /**
     * Nothing is sent unless a validated reply and a live activity exist. Before the first success
     * or after detach, this returns without any callback.
     */
    override fun onCancel() {
        payFlow?.let {
            val odr = it.odrResponse
            if (odr != null && it.activity != null) {
                val orderId = odr.odrId
                // The payload is an empty LinkedHashMap, so any later entries would keep their
                // insertion order.
                val payload: MutableMap<String, String> = LinkedHashMap()
                // The reply's odrId is passed twice, once directly and once as orderId, together
                // with the IPU type and the reply's mid and uid.
                SendTranRequest.create(it.activity, it.odrResponse?.mid, it.odrResponse?.odrId, orderId, TranOdr.TRAN_TYPE.IPU, payload, it.odrResponse?.uid, com.android.billingclient.api.Tf_2(it, 2)).send()
            }
        }
    }
}
