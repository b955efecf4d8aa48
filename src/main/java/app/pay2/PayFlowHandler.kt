/*
 * Runs one order payment from start to result. startPay stores the extra tracking parameters,
 * reports an event, and then takes one of two routes: it shows a two-option bottom dialog when the
 * order's channelId is in a configured comma list and the dialog flag is on, or it calls
 * startTransaction directly. startTransaction builds a TranOdr from the ServiceOrderInfo, checks
 * its fields and reports telemetry. It then requests channel configuration behind a loading
 * dialog, or it launches TranResultActivity with request code 153. onActivityResult accepts only
 * that request code for the stored orderInfo, releases the router session and passes the result
 * code to the shared PayCallback, which reports events and forwards outcomes to the listener set
 * by setCallback.
 */
package app.pay2

import adv.ListAppender
import pay.LongFieldAppender
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.anchor.util.AnchorConfigHelper
import app.core.AppHolder
import app.text.TextConcat
import app.cache.disk.DiskCache
import click.ClickDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.services.pay.model.PayTypeSelectConfig
import com.normetra.app.live.lib_commons.services.pay.model.ServiceOrderInfo
import com.normetra.lib.images.ImageRequestUtils
import com.normetra.lib.images.InflaterProvider
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import app.util3.ActivityStack
import app.util3.DialogFactory
import app.util3.Logger2
import common.StringDecoder
import app.engine.DeviceInfoUtils
import androidx.appcompat.app.AppCompatActivity
import lambdas.PayActions
import dialog3.LoadingDialog
import app.camera.dispatch.FieldAppender
import panel.PanelListener
import app.pay.channel.PayChannel
import payconfig.PayConstants
import app.pay7.PaymentUtils as PayFallback
import app.pay7.PaymentUtils
import app.core3.LogUtils
import paycore.PayUiHolder
import app.core3.PrefsHelper
import app.track.EventTracker
import app.live.pay.PayCallback as CurrencyType
import app.pay5.PaymentHandler as ChannelHandler
import app.pay5.BaseRegistry
import payment2.ConfigRequest
import app.payment.config.ConfigResponseHandler
import app.payment.PaymentCallback
import app.payment.SdkManager
import app.payment.TranRouter
import pay4.PayExtraParams
import pay4.ServiceOrderListener
import app.lifecycle6.MtpPaymentCallback
import app.lifecycle6.MtpPaymentController
import app.events4.reportLongDefaults
import app.chat.compose.ChatUtils
import app.ui.transresult.TranResultActivity
import java.lang.ref.WeakReference

/**
 * 支付流程处理类
 * 负责管理支付流程的具体实现，包括支付拉起、结果处理等
 */
class PayFlowHandler : ServiceOrderListener {


    // 记录当前交易
    var orderInfo: ServiceOrderInfo? = null

    @Volatile
    var paying: Boolean = false

    /**
     * Receives the outward outcome of a payment. It is set by setCallback and cleared by detach,
     * so any result that arrives after detach reaches no one. Success and result code 10004 call
     * onOrderCreated, both cancel paths call onRetryPay, and a failure calls onPayError.
     */
    var listener: CurrencyType? = null
    // 外部支付参数
    @Volatile
    var payParams: PayExtraParams = PayExtraParams()

    /**
     * 公共的支付回调
     */
    val callback: PayCallback = PayCallback()

    /**
     * Entry point for a payment. It replaces payParams first, so every event reported later in
     * this flow, including those from PayCallback, carries this call's source, sceneId and
     * channel. Every config value is read from the same group. The method ends in exactly one of
     * three ways: an early return when there is no top activity, the selection dialog, or a direct
     * startTransaction.
     */
    override fun startPay(
        info: ServiceOrderInfo,
        mediaPackageJson: String,
        title: String,
        desc: String,
        style: Int,
        extraParams: PayExtraParams
    ) {
        // 持有外部参数及数据
        payParams = extraParams

        // 事件埋点
        reportLongDefaults(
            StringDecoder.decode("n_ayp"),
            StringDecoder.decode("n_tspra_yta"),
            orderId = info!!.mOderId ?: StringDecoder.decode(""),
            source = payParams.source,
            sceneId = payParams.sceneId,
            channel = payParams.channel,
        )

        // ready is reset to false at the start of every flow. startTransaction later reads it and
        // passes it to ConfigRequest, so any earlier value is not carried into this order.
        val tranRouter = TranRouter.instance
        tranRouter.ready = false
        Logger2.log(StringDecoder.decode("NoPuMydeal"), StringDecoder.decode("s ayattpr"))

        // The top activity hosts both the selection dialog and the transaction screen.
        val activity: Activity? = ActivityStack.topActivity()
        // With no activity, only a failure event is reported and the method returns. No
        // PayCallback or listener method is called, so the caller gets no outcome for this order.
        if (activity == null) {
            reportLongDefaults(
                StringDecoder.decode("n_ayp"),
                StringDecoder.decode("n_repor_yra"),
                orderId = info.mOderId ?: StringDecoder.decode(""),
                message = StringDecoder.decode("e_nrtr_rllocua"),
                source = payParams.source,
                sceneId = payParams.sceneId,
                channel = payParams.channel,
            )
            return
        }

        // 判定是否要拉起选择支付方式的弹窗
        val payTypeSelectConfig = PayTypeSelectConfig(
            AnchorConfigHelper.getConfig(StringDecoder.decode("base"), StringDecoder.decode("pye_otliysapt_d_agecle"))
                .getString(
                    StringDecoder.decode("cesnt_nalihl"),
                    StringDecoder.decode("")
                ),
            AnchorConfigHelper.getConfig(StringDecoder.decode("base"), StringDecoder.decode("pye_otliysapt_d_agecle"))
                .getBoolean(StringDecoder.decode("dgblaoenela_i"), false),
            AnchorConfigHelper.getConfig(StringDecoder.decode("base"), StringDecoder.decode("pye_otliysapt_d_agecle"))
                .getString(
                    StringDecoder.decode("f_us_tlcirrpi"),
                    StringDecoder.decode("")
                ),
            AnchorConfigHelper.getConfig(StringDecoder.decode("base"), StringDecoder.decode("pye_otliysapt_d_agecle"))
                .getString(
                    StringDecoder.decode("f__iymteetsparn"),
                    AppHolder.applicationContext.getString(R.string.ty7)
                ),
            AnchorConfigHelper.getConfig(StringDecoder.decode("base"), StringDecoder.decode("pye_otliysapt_d_agecle"))
                .getString(
                    StringDecoder.decode("sd_ciecnlropu_"),
                    StringDecoder.decode("")
                ),
            AnchorConfigHelper.getConfig(StringDecoder.decode("base"), StringDecoder.decode("pye_otliysapt_d_agecle"))
                .getString(
                    StringDecoder.decode("sdee_no_nmpyacte"),
                    AppHolder.applicationContext.getString(R.string.ty5)
                )
        )

        // 仅在指定的渠道弹窗
        val originPayType = info.channelId
        // The configured channel list is a single comma-separated string.
        val channelList = payTypeSelectConfig.getChannelList()

        // The dialog is enabled only on a case-insensitive match of the order's channelId against
        // one entry in the list. For example, a list "A,,B" with channelId "b" splits into "A",
        // "", "B"; the empty entry is skipped, "B" matches and enable becomes true.
        var enable = false
        // A null or empty channelId skips the matching, so enable stays false and the order goes
        // straight to startTransaction.
        if (!(originPayType.isNullOrEmpty())) {
            try {
                if (channelList.isNotEmpty()) {
                    val channels = channelList.split(StringDecoder.decode(","))
                    for (channel in channels) {
                        if (channel.isNotEmpty() && channel.equals(originPayType, true)) {
                            enable = true
                            break
                        }
                    }
                }
            } catch (exception: Exception) {
                // An exception during matching is only printed. enable keeps whatever value it had
                // when the exception was thrown.
                exception.printStackTrace()
            }
        }
        // Both the channel match and the config's dialog flag are required. If either is missing,
        // the order takes the direct path in the else branch.
        if (enable && payTypeSelectConfig.getDialogEnable()) {
            // 事件埋点——上报拉起支付类型选择弹窗
            reportLongDefaults(
                StringDecoder.decode("n_ayp"),
                StringDecoder.decode("n_oygiapdl_a"),
                orderId = info.mOderId ?: StringDecoder.decode(""),
                source = payParams.source,
                sceneId = payParams.sceneId,
                channel = payParams.channel,
            )

            // Both dialog choices end in this callback, and each branch of the callback calls
            // startTransaction on this handler with the captured activity.
            val orderResultCallback =
                OrderResultCallback(info, payTypeSelectConfig, this, activity)

            // 支付子弹窗
            val contentView =
                InflaterProvider.from(activity).inflate(R.layout.p44, null)
            val alertDialog =
                DialogFactory.createBottomDialog(activity, contentView, false, 0, false, false, 60)

            // 子弹窗的组件
            val dialogTitle: TextView? = contentView.findViewById<TextView>(R.id.ij1)
            val dialogIcon: ImageView? = contentView.findViewById<ImageView>(R.id.jnc)
            val dialogTips: TextView? = contentView.findViewById<TextView>(R.id.ik8)
            val payFirstType: View? = contentView.findViewById(R.id.kk_)
            val payFirstTypeText: TextView? = contentView.findViewById<TextView>(R.id.kke)
            val payFirstTypeLogo: ImageView? = contentView.findViewById<ImageView>(R.id.kk9)
            val paySecondType: View? = contentView.findViewById(R.id.irw)
            val paySecondTypeText: TextView? = contentView.findViewById<TextView>(R.id.ir0)
            val paySecondTypeLogo: ImageView? = contentView.findViewById<ImageView>(R.id.irz)

            dialogTitle?.setText(title)
            // Style 0 shows desc as given. Style 1 formats desc into the string resource ty6. Any
            // other style value leaves both the icon and the tips text at their layout defaults.
            when (style) {
                0 -> {
                    dialogIcon?.setImageResource(R.mipmap.n72)
                    dialogTips?.setText(desc)
                }

                1 -> {
                    dialogIcon?.setImageResource(R.mipmap.n31)
                    dialogTips?.setText(activity.getString(R.string.ty6, desc))
                }
            }
            val firstPic = payTypeSelectConfig.getFirstPicUrl()
            // A non-empty URL is loaded through Glide with n3z as the default image. An empty URL,
            // or a missing logo view, falls back to the local resource.
            if (firstPic.isNotEmpty() && payFirstTypeLogo != null) {
                (ImageRequestUtils.withDefault(Glide.with(activity).load(firstPic), R.mipmap.n3z) as RequestBuilder<*>)
                    .into(payFirstTypeLogo)
            } else {
                payFirstTypeLogo?.setImageResource(R.mipmap.n3z)
            }
            payFirstTypeText?.setText(payTypeSelectConfig.getFirstTypeName())
            val secondPic = payTypeSelectConfig.getSecondPicUrl()
            if (secondPic.isNotEmpty() && paySecondTypeLogo != null) {
                (ImageRequestUtils.withDefault(Glide.with(activity).load(secondPic), R.mipmap.n3z) as RequestBuilder<*>)
                    .into(paySecondTypeLogo)
            } else {
                // When there is no remote image, the second option uses n3w, while the remote
                // request above uses n3z as its default.
                paySecondTypeLogo?.setImageResource(R.mipmap.n3w)
            }
            paySecondTypeText?.setText(payTypeSelectConfig.getSecondTypeName())

            // 第一种支付方式
            payFirstType?.setOnClickListener(ClickDispatcher(2, alertDialog, orderResultCallback))
            // 第二种支付方式
            paySecondType?.setOnClickListener(SecondTypeClickListener(orderResultCallback, info, alertDialog))
            // Nothing further happens in this method. The flow continues only when one of the two
            // option listeners fires.
            alertDialog.show()
        } else {
            // No dialog is needed, so the order goes straight to the transaction screen.
            startTransaction(activity, info)
        }
    }

    /**
     * 拉起 Activity 结果处理
     * 处理支付结果并通知监听者
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 首先校验是否是 yap 拉起的支付结果
        if (orderInfo != null && requestCode == 153) {
            // This runs only when startTransaction has stored an orderInfo and the request code
            // equals 153, the same code passed to TranResultActivity.launch. Any other request
            // code is ignored completely.
            Logger2.log(StringDecoder.decode("NoPuMydeal"), StringDecoder.decode("aiecylttrvi uts"))

            // 事件埋点——上报支付平台结果
            reportLongDefaults(
                StringDecoder.decode("n_ayp"),
                StringDecoder.decode("n_rtasaeyl_tupc_"),
                source = payParams.source,
                sceneId = payParams.sceneId,
                channel = payParams.channel,
            )

            // The id is taken from the stored orderInfo, not from the Intent. It is the key for
            // both the router session lookup and the check against the returned order id.
            val mOderId = orderInfo?.mOderId
            val payCallback = this.callback
            val dTag: LogUtils.TruncatedTag = TranRouter.tag

            // Builds a log line from the order id, the request code and the result code, and
            // writes it under the router's tag.
            val builder = StringBuilder()
            LongFieldAppender.append("oiRtIcy :ilnertduvtsdAo", builder, mOderId, ",uort Cq:eesde", requestCode)
            LogUtils.logInfo(
                dTag,
                builder.append(StringDecoder.decode(",udeos:Cterl ")).append(resultCode).toString()
            )

            // Without an order id there is no session to look up, so the method returns without
            // calling any callback.
            if (mOderId.isNullOrEmpty()) {
                return
            }

            // A plain cancel with no Intent data is handled before the session lookup. It goes to
            // onPayCancel, and the router session is not released on this path.
            if (resultCode == Activity.RESULT_CANCELED && data == null) {
                LogUtils.logDebug(
                    dTag,
                    StringDecoder.decode("c ecck.nalicl")
                )
                payCallback.onPayCancel(mOderId)
                return
            }

            // 获取支付任务
            val router = TranRouter.instance
            // If the router holds no session for this order, the result is dropped and no callback
            // fires.
            val taskInfo = router.sessions[mOderId]
            if (taskInfo != null) {
                // The controller is released and the session removed under the router lock, but
                // only when a controller exists. If getHandler returns null, the session stays,
                // yet the result is still processed with taskInfo.
                val payHandler: MtpPaymentController? = TranRouter.getHandler(mOderId)
                if (payHandler != null) {
                    payHandler.release()
                    synchronized(router) {
                        router.sessions.remove(mOderId)
                    }
                }
                // The request code stored in the session must equal the incoming one. The Intent
                // extras must also carry an order id equal to mOderId. If either check fails, the
                // result is dropped without calling any callback.
                val requestCode2 = taskInfo.requestCode
                // 校验返回数据是否是当前发出去的支付以 requestCode 为依据
                if ((requestCode != -1) && (requestCode2 == requestCode) && data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        val orderId = extras.getString(StringDecoder.decode("odIdr"))
                        if (!orderId.isNullOrEmpty() && orderId == mOderId) {
                            // Maps the result code to an outcome: 10001 becomes onFailure with the
                            // code and message from the extras; 10002 becomes onCancel; 10004
                            // reports an event and calls listener.onOrderCreated directly; 10005
                            // becomes onSuccess. Any other value, for example RESULT_OK (-1), or
                            // RESULT_CANCELED when data is present, is treated as onCancel.
                            when (resultCode) {
                                10001 -> {
                                    val errMessage = extras.getString(StringDecoder.decode("egrMsr"))
                                    // Bundle.getInt returns 0 when the key is absent, so a failure
                                    // that carries no code reaches onFailure with code 0.
                                    val errCode = extras.getInt(StringDecoder.decode("edoerCr"))
                                    val error = TranError(errCode, errMessage)
                                    payCallback.onFailure(error, orderId)
                                    val errorLog = TextConcat.concat("TrroEnr:ar", StringBuilder(), errMessage)
                                    Log.e(dTag.name, errorLog.toString())
                                }

                                10002 -> {
                                    payCallback.onCancel(orderId)
                                }

                                10004 -> {
                                    extras.getString(StringDecoder.decode("egrMsr"))
                                    reportLongDefaults(
                                        StringDecoder.decode("n_ayp"),
                                        StringDecoder.decode("n_iadygnenpp_"),
                                        orderId = orderId,
                                        source = payParams.source,
                                        sceneId = payParams.sceneId,
                                        channel = payParams.channel,
                                    )
                                    // This route bypasses PayCallback.onSuccess, so the success
                                    // event that onSuccess reports is not sent for 10004.
                                    this.listener?.onOrderCreated(
                                        orderInfo?.mOderId ?: StringDecoder.decode("")
                                    )
                                }

                                10005 -> {
                                    payCallback.onSuccess(orderId)
                                }

                                else -> {
                                    payCallback.onCancel(orderId)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds and checks the transaction order, then either fetches channel configuration or opens
     * the transaction screen. It is reached from startPay directly or from OrderResultCallback
     * after a dialog choice. Every failed check shows an error through TranRouter and returns,
     * with no call to PayCallback or the listener.
     */
    fun startTransaction(activity: Activity?, info: ServiceOrderInfo) {
        reportLongDefaults(
            StringDecoder.decode("n_ayp"),
            StringDecoder.decode("n_t_tasyryaapp_"),
            orderId = info.mOderId ?: StringDecoder.decode(""),
            source = payParams.source,
            sceneId = payParams.sceneId,
            channel = payParams.channel,
        )
        // orderInfo is stored before any check. This lets onActivityResult accept results for this
        // order, even if the method later returns early.
        this.orderInfo = info
        val router = TranRouter.instance
        val mid = info.mid
        val uid = info.uid
        LogUtils.logInfo(TranRouter.tag, StringDecoder.decode("ttconirneBplarCRtk"))
        // Off the main thread this only logs an error and skips the bind event. The method does
        // not return here, and the rest of the flow still runs.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            LogUtils.logError(
                MtpPaymentController.TAG,
                StringDecoder.decode("E>huelntd-otaihreslUaM dr b rmIte   .edc  ")
            )
        } else {
            // The bind event is submitted only when mid, uid and activity are all present.
            // Otherwise only an error is logged.
            if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(uid) && activity != null) {
                EventTracker.InstanceHolder.instance.submit(
                    activity,
                    StringDecoder.decode("pati_bcmcgl_yae_kn"),
                    uid,
                    PayConstants.KEY_MID,
                    mid,
                    StringDecoder.decode("udi"),
                    uid,
                    PayConstants.COMMON_KEY,
                    PayConstants.COMMON_VALUE
                )
            } else {
                LogUtils.logError(
                    PaymentUtils.logger,
                    StringDecoder.decode("gblrt otye.tcodrvsyn m imekiaimeitap pic utdc    ir")
                )
            }
        }
        // Installs a PayActions controller for this handler. BackPressAction sets it back to null
        // before handling the back press.
        PayUiHolder.current.uiController = PayActions(this, 7)

        // 组装支付订单
        val orderObj = TranOdr()
        // Null fields become empty strings, so the emptiness checks below catch every missing
        // value in one uniform way.
        orderObj.mOdrId = info.mOderId ?: StringDecoder.decode("")
        orderObj.mid = info.mid ?: StringDecoder.decode("")
        orderObj.uid = info.uid ?: StringDecoder.decode("")
        val payAmountStr = info.payAmountStr
        // The string amount is used when it is non-empty. Otherwise payAmount is used, and if
        // that is null the amount is left empty so the amount check rejects the order.
        orderObj.tranAmt = if (payAmountStr != null && payAmountStr.length != 0) {
            // For example, payAmountStr "" with payAmount "10" gives "10".
            info.payAmountStr
        } else {
            info.payAmount ?: StringDecoder.decode("")
        }
        // isRealPhone is false only when phoneNum equals this literal exactly. A null phoneNum
        // compares as different, so it yields true.
        orderObj.isRealPhone = info.phoneNum != "7777777777"
        orderObj.phoneNumber = info.phoneNum ?: StringDecoder.decode("")
        orderObj.checksum = info.checksum ?: StringDecoder.decode("")
        orderObj.clientType = info.clientType ?: StringDecoder.decode("")
        orderObj.unit = info.unit ?: StringDecoder.decode("")
        orderObj.odrName = info.orderName ?: StringDecoder.decode("")
        orderObj.tranType = info.payType ?: StringDecoder.decode("")
        // channelId is copied as is, with no empty-string default, unlike the fields around it.
        orderObj.channelId = info.channelId
        orderObj.callbackUrl = info.callBackUrl ?: StringDecoder.decode("")
        orderObj.returnUrl = info.returnUrl ?: StringDecoder.decode("")
        orderObj.userName = info.userName ?: StringDecoder.decode("")
        orderObj.email = info.email ?: StringDecoder.decode("")
        val orderCountry = info.country
        // The country is kept only when the decoded list contains it, ignoring case. This is a
        // substring test on the whole string, not an exact match on one entry. A null country
        // falls back to the decoded default.
        orderObj.country =
            if (orderCountry != null && StringDecoder.decode("i,h,,npyhtmd,i").contains(orderCountry, true)) {
                orderCountry
            } else {
                StringDecoder.decode("in")
            }
        Logger2.log(
            StringDecoder.decode("NoPuMydeal"),
            StringDecoder.decode("b rtyiy pdeTprurlndOa=ae") + orderObj.tranType
        )
        LogUtils.logInfo(TranRouter.tag, StringDecoder.decode("sTiur gretbnataD\uff1as") + router.ready)
        // 首先检测依赖环境是否完备
        if (SdkManager.application == null || SdkManager.getHandlers().size < 1) {
            Log.e(TranRouter.tag.name, StringDecoder.decode("sro: ittzwT dniertsoaoskida ioel  rnhEhT is"))

            Toast.makeText(activity, StringDecoder.decode("Td iadkote  isnhnzt liesii"), Toast.LENGTH_LONG).show()
            return
        }
        LogUtils.logInfo(TranRouter.tag, StringDecoder.decode("tdnaO:rr") + orderObj.printString())

        // 版本标识缺失或过低时重置本地缓存并写入新标识
        var version = DeviceInfoUtils.version
        // If the version in memory is present and below 30, the method runs the fallback, clears
        // the disk cache, and stores and caches the new version. For example, "25" triggers the
        // reset, while "31" leaves everything unchanged.
        if (version != null && version.length != 0) {
            // toInt throws NumberFormatException on non-numeric text, and nothing in this method
            // catches it.
            if (version.toInt() < 30) {
                PayFallback.openFallback(SdkManager.application)
                // 清除缓存
                DiskCache.getInstance(SdkManager.application).clear()
                PrefsHelper.putValue(
                    SdkManager.application,
                    StringDecoder.decode("320"),
                    StringDecoder.decode("vodie_srnoec")
                )
                DeviceInfoUtils.version = StringDecoder.decode("320")
            }
        } else {
            // When the in-memory version is empty, the stored preference is loaded and cached. A
            // missing, empty or below-30 stored value triggers the same reset as the branch above.
            version = PrefsHelper.getString5(SdkManager.application, StringDecoder.decode("vodie_srnoec"), null)
            DeviceInfoUtils.version = version
            if (version == null || version.length == 0 || version.toInt() < 30) {
                PayFallback.openFallback(SdkManager.application)
                // 清除缓存
                DiskCache.getInstance(SdkManager.application).clear()
                PrefsHelper.putValue(
                    SdkManager.application,
                    StringDecoder.decode("320"),
                    StringDecoder.decode("vodie_srnoec")
                )
                DeviceInfoUtils.version = StringDecoder.decode("320")
            }
        }

        // 校验关键数据
        if (TextUtils.isEmpty(orderObj.getMid())) {
            TranRouter.showError(StringDecoder.decode("Tin mh oeeae. pd cybttmn "))
            return
        }
        if (TextUtils.isEmpty(orderObj.getmOdrId())) {
            TranRouter.showError(StringDecoder.decode("T_in mhdctp doto erbenm a e._y"))
            return
        }
        if (TextUtils.isEmpty(orderObj.getUid())) {
            TranRouter.showError(StringDecoder.decode("Tin mh oeeae. pd cybttun "))
            return
        }
        if (TextUtils.isEmpty(orderObj.getTranAmt())) {
            TranRouter.showError(StringDecoder.decode("Tm net toehntpo yc umnaeab. "))
            return
        }
        if (TextUtils.isEmpty(orderObj.getCountry())) {
            TranRouter.showError(StringDecoder.decode("Toy bpetneyua h   ntc.trnomce"))
            return
        }
        // phoneNumber is empty only when phoneNum was null or empty, since null was replaced with
        // an empty string above.
        if (TextUtils.isEmpty(orderObj.getPhoneNumber())) {
            TranRouter.showError(StringDecoder.decode("Thnr bp   oeeuaehmntetpcynnm oe b"))
            return
        }
        if (TextUtils.isEmpty(orderObj.getUnit())) {
            TranRouter.showError(StringDecoder.decode("Tnatehtn ecbynmie t opu  "))
            return
        }

        // Device and order telemetry is collected only when there is an activity. It is submitted
        // under the uid as the user key.
        if (activity != null) {
            StringDecoder.decode("aenest__smoiipsp")
            StringDecoder.decode("kye")
            // The stored long is divided by 1000 with integer division. For example, a stored 2500
            // gives 2, and a missing key gives 0.
            val compensationCount: Long =
                SdkManager.application.getSharedPreferences(StringDecoder.decode("ape_plipsf_"), 0)
                    .getLong(StringDecoder.decode("aenest__smoiipsp"), 0L) / 1000L

            // Stays "-1" when the package lookup throws, so the report always has a value for this
            // field.
            var firstInstallTime: String = "-1"
            try {
                val pgManager = SdkManager.application.getApplicationContext().getPackageManager()
                val packageInfo = pgManager.getPackageInfo(SdkManager.application.getPackageName(), 0)
                firstInstallTime = packageInfo.firstInstallTime.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            var lastUpdateTime: String = "-1"
            try {
                val pgManager = SdkManager.application.getPackageManager()
                val packageInfo = pgManager.getPackageInfo(SdkManager.application.getPackageName(), 0)
                lastUpdateTime = packageInfo.lastUpdateTime.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Stays at the decoded "0" unless an installed package name equals
            // PayConstants.GUIDE_PACKAGE.
            var ifCanGuide: String = StringDecoder.decode("0")

            // 查询可处理该链接的应用
            val i = Intent()
            i.setAction(StringDecoder.decode("aitanWdniE..VocneItr.odnti"))
            val content_url: Uri = Uri.parse(PayConstants.BROWSER_PROBE_URL)
            i.data = content_url
            val list: MutableList<ResolveInfo> = SdkManager.application.getPackageManager()
                .queryIntentActivities(i, 0)
            val browserList = ArrayList<String>()
            for (resolveInfo in list) {
                browserList.add(resolveInfo.activityInfo.packageName)
            }
            LogUtils.logDebug(PaymentUtils.logger, StringDecoder.decode("piktl s g:") + browserList)

            val packageManager: PackageManager = SdkManager.application.packageManager
            val packageList: MutableList<PackageInfo> = packageManager.getInstalledPackages(0)
            // Scans all installed packages and stops at the first match.
            for (index in packageList.indices) {
                val pn = packageList[index]
                val packageName = pn.packageName
                if (PayConstants.GUIDE_PACKAGE.equals(packageName)) {
                    ifCanGuide = StringDecoder.decode("1")
                    break
                }
            }
            // Keys and values alternate in this array, so any added field must add both a key and
            // a value to keep the pairs aligned.
            val reportEvent = arrayOf(
                PayConstants.KEY_MID,
                orderObj.getMid(),
                PayConstants.KEY_ORDER_ID,
                orderObj.getmOdrId(),
                StringDecoder.decode("udi"),
                orderObj.getUid(),
                StringDecoder.decode("atmuno"),
                orderObj.getTranAmt(),
                StringDecoder.decode("unit"),
                orderObj.getUnit(),
                StringDecoder.decode("phneo"),
                orderObj.getPhoneNumber(),
                StringDecoder.decode("carblkllcua_"),
                orderObj.getCallbackUrl(),
                StringDecoder.decode("ceh_nnldai"),
                orderObj.getChannelId(),
                PayConstants.KEY_ORDER_NAME,
                orderObj.getOdrName(),
                StringDecoder.decode("cscekmhu"),
                orderObj.getChecksum(),
                StringDecoder.decode("mnl_lidatepst"),
                ifCanGuide,
                StringDecoder.decode("ii_ultps"),
                browserList.toString(),
                StringDecoder.decode("soinsse"),
                compensationCount.toString(),
                StringDecoder.decode("f_aistmi_ttsrinlel"),
                firstInstallTime,
                StringDecoder.decode("lueeptt__mtaisda"),
                lastUpdateTime,
                PayConstants.COMMON_KEY, PayConstants.COMMON_VALUE
            )
            val suid = orderObj.getUid()
            EventTracker.InstanceHolder.instance.submit(activity, StringDecoder.decode("pcaia_teyv"), suid, *reportEvent)
        }

        // 取渠道错误信息
        val safeyErrMsg: String? = run check@{
            if (SdkManager.application == null) {
                return@check StringDecoder.decode("Petss lntiarieif ")
            }
            // The handler list and its entries are cast to concrete types here. An element of a
            // different type would throw ClassCastException.
            for (plugin in SdkManager.getHandlers() as ArrayList<BaseRegistry>) {
                for (entry in (plugin.entries as Map<*, *>).entries) {
                    if (!(entry.value as ChannelHandler).isCancelled()) {
                        return@check StringDecoder.decode("nuts p tproo") + plugin.getName() +
                            StringDecoder.decode(",aotp clnsc aestue ")
                    }
                }
            }
            // 检查所需的类是否存在
            var missingClassMsg = "nutppetus eanspmeatSlcp,ooso  cli  rt"
            // missingClassMsg is updated before each Class.forName call, so the catch decodes the
            // message tied to whichever lookup failed. If both classes load, the result is null.
            try {
                Class.forName(StringDecoder.decode("Z24.i3.U3X6_.8SOj.A.Vn.diZ7v3cdJ1omgb379f0cb5"))
                missingClassMsg = "nutipetus eanspteatNlcp,ooso  cva  rt"
                Class.forName(StringDecoder.decode("Z24.iKKc7.vAi.53b_3Qndd.5jfqO6.395.3boXJYg7"))
                null
            } catch (e: ClassNotFoundException) {
                StringDecoder.decode(missingClassMsg)
            }
        }
        // Only a non-empty message is shown.
        if (!safeyErrMsg.isNullOrEmpty()) {
            TranRouter.showError(safeyErrMsg)
        }

        // The activity is held weakly for the direct-launch branch, which checks it again before
        // starting the screen.
        val pre = WeakReference(activity)
        // The callback and PayChannel are created before the branch. payTask is used only by the
        // configuration request path.
        val channelSelectListener = MtpPaymentCallback(router, pre, activity, orderObj)
        val payTask = PayChannel(orderObj, channelSelectListener)
        if (activity != null) {
            val element = arrayOf(
                PayConstants.KEY_MID,
                orderObj.getMid(),
                PayConstants.KEY_ORDER_ID,
                orderObj.getmOdrId(),
                StringDecoder.decode("udi"),
                orderObj.getUid(),
                StringDecoder.decode("atmuno"),
                orderObj.getTranAmt(),
                StringDecoder.decode("unit"),
                orderObj.getUnit(),
                StringDecoder.decode("phneo"),
                orderObj.getPhoneNumber(),
                StringDecoder.decode("carblkllcua_"),
                orderObj.getCallbackUrl(),
                StringDecoder.decode("ceh_nnldai"),
                orderObj.getChannelId(),
                PayConstants.KEY_ORDER_NAME,
                orderObj.getOdrName(),
                StringDecoder.decode("cscekmhu"),
                orderObj.getChecksum(),
                PayConstants.COMMON_KEY, PayConstants.COMMON_VALUE
            )
            val suid = orderObj.getUid()
            EventTracker.InstanceHolder.instance.submit(activity, StringDecoder.decode("gantceopgi__fy"), suid, *element)
        }

        // This reads the ready value that startPay reset to false for this flow.
        val ready = router.ready
        val siteCode = orderObj.getMid()
        val country = orderObj.getCountry()
        // payCode is the selected transaction type. When it is present, it is also stored in the
        // order's extra info for the next step.
        val payCode = orderObj.getSelectTranType()
        if (TextUtils.isEmpty(country)) {
            TranRouter.showError(StringDecoder.decode("TpL:neriiumnoopt  otacOycgrynt"))
            return
        }
        if (TextUtils.isEmpty(siteCode)) {
            TranRouter.showError(StringDecoder.decode("TpL: riidanmlontiol cuOgn"))
            return
        }
        if (!TextUtils.isEmpty(payCode)) {
            orderObj.putExtInfo(StringDecoder.decode("ory_tte_nprad"), payCode)
        }
        // 查找已选择的支付渠道，不可用时先请求渠道配置
        val task: ChannelHandler? = PayChannel.findChannel(payCode)
        // Configuration is fetched when no channel is registered for payCode, when that channel is
        // not ready, or when payCode is empty. ConfigResponseHandler takes over with payTask and
        // the loading dialog. Otherwise the transaction screen is opened directly.
        if ((task == null) || !task.isReady() || TextUtils.isEmpty(payCode) || PayChannel.findChannel(
                payCode
            ) == null
        ) {
            val loadingDialog = LoadingDialog(activity)
            // The loading dialog is shown only when its context is valid and it is not already
            // showing, so a repeated call does not show it twice.
            if (loadingDialog.isContextValid()) {
                val dlg = loadingDialog.dialog
                if (dlg != null && !dlg.isShowing()) {
                    loadingDialog.dialog.show()
                }
            }
            ConfigRequest.ConfigRequestFactory.create(
                activity,
                orderObj,
                ready,
                ConfigResponseHandler(payTask, loadingDialog, activity)
            ).execute()
        } else {
            // The activity may have been collected since it was wrapped. In that case an error is
            // shown and nothing is launched.
            val currentActivity = pre.get()
            if (currentActivity == null) {
                TranRouter.showError(StringDecoder.decode("asl tlucin "))
                return
            }
            if (activity != null) {
                val element = arrayOf(
                    PayConstants.KEY_MID,
                    orderObj.getMid(),
                    PayConstants.KEY_ORDER_ID,
                    orderObj.getmOdrId(),
                    StringDecoder.decode("udi"),
                    orderObj.getUid(),
                    StringDecoder.decode("atmuno"),
                    orderObj.getTranAmt(),
                    StringDecoder.decode("unit"),
                    orderObj.getUnit(),
                    StringDecoder.decode("phneo"),
                    orderObj.getPhoneNumber(),
                    StringDecoder.decode("carblkllcua_"),
                    orderObj.getCallbackUrl(),
                    StringDecoder.decode("ceh_nnldai"),
                    orderObj.getChannelId(),
                    PayConstants.KEY_ORDER_NAME,
                    orderObj.getOdrName(),
                    StringDecoder.decode("cscekmhu"),
                    orderObj.getChecksum(),
                    StringDecoder.decode("rteuls"),
                    payCode, PayConstants.COMMON_KEY, PayConstants.COMMON_VALUE
                )
                val suid = orderObj.getUid()
                EventTracker.InstanceHolder.instance.submit(activity, StringDecoder.decode("ganbte_guto_efsyocdy_ipi_"), suid, *element)
            }
            // This overrides the tranType taken from info.payType with the selected payCode.
            orderObj.setTranType(payCode)
            // Checks again that a channel exists for payCode just before launching.
            if (PayChannel.findChannel(payCode) == null) {
                TranRouter.showError(StringDecoder.decode("iTilnsTel aunrp y"))
                return
            }
            // Uses request code 153, which onActivityResult requires before it processes the
            // result.
            TranResultActivity.launch(currentActivity, orderObj, 153)
        }

    }

    /**
     * Drops the listener and empties the three tracking fields in place. The same PayExtraParams
     * object is kept until the next startPay replaces it.
     */
    override fun detach(extraParams: AppCompatActivity) {
        this.listener = null
        val params = this.payParams
        params.sceneId = StringDecoder.decode("")
        params.source = StringDecoder.decode("")
        params.channel = StringDecoder.decode("")
    }

    /**
     * Reports a login-style event under the application context, with the current panel title as
     * the channel value. If mid or uid is empty, it only logs an error.
     */
    override fun bindUser(mid: String, uid: String, flag: Boolean) {
        val channelName = ChatUtils.get(PanelListener::class.java).getTitle()
        LogUtils.logInfo(TranRouter.tag, StringDecoder.decode("lSpgRoentricou"))
        if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(uid)) {
            EventTracker.InstanceHolder.instance.submit(
                SdkManager.application,
                StringDecoder.decode("l_gcuonsi"),
                uid,
                PayConstants.KEY_MID,
                mid,
                StringDecoder.decode("udi"),
                uid,
                StringDecoder.decode("ceh_nnldai"),
                channelName,
                PayConstants.COMMON_KEY,
                PayConstants.COMMON_VALUE
            )
        } else {
            LogUtils.logError(
                PaymentUtils.logger,
                StringDecoder.decode("l rt ipgcru .u dtsmsioe in poyedmi")
            )
        }
    }

    override fun attach(callback: AppCompatActivity) {
        // 无需处理
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    override fun setCallback(listener: CurrencyType) {
        this.listener = listener
    }

    /**
     * 通用的支付结果处理类（回调监听器）
     */
    inner class PayCallback : PaymentCallback {
        /**
         * Reports the success event, then notifies the listener with the stored orderInfo's id
         * rather than the orderId argument.
         */
        override fun onSuccess(orderId: String?) {
            FieldAppender.appendAndLog("rt  scuelsu", StringBuilder(), orderId, StringDecoder.decode("NoPuMydeal"))
            // 事件埋点——支付结果为成功
            reportLongDefaults(
                StringDecoder.decode("n_ayp"),
                StringDecoder.decode("n_pcu_ysa"),
                orderId = orderId ?: StringDecoder.decode(""),
                source = payParams.source,
                sceneId = payParams.sceneId,
                channel = payParams.channel,
            )
            listener?.onOrderCreated(orderInfo?.mOderId ?: StringDecoder.decode(""))
        }

        /**
         * A cancel reaches the listener as onRetryPay, not as a failure.
         */
        override fun onCancel(orderId: String?) {
            // Uses a different event name from onPayCancel, so the two cancel paths stay separate
            // in tracking even though both end in onRetryPay.
            FieldAppender.appendAndLog("rtcsaenl luce ", StringBuilder(), orderId, StringDecoder.decode("NoPuMydeal"))
            // 事件埋点——支付结果为取消
            reportLongDefaults(
                StringDecoder.decode("n_ayp"),
                StringDecoder.decode("n__eyc_alnacnprat"),
                orderId = orderId ?: StringDecoder.decode(""),
                source = payParams.source,
                sceneId = payParams.sceneId,
                channel = payParams.channel,
            )
            // 流转到外部的结果也以取消状态流转
            listener?.let {
                orderInfo?.mOderId ?: StringDecoder.decode("")
                it.onRetryPay()
            }
        }

        /**
         * This is used for a cancel with no result data. Like onCancel, it ends in onRetryPay.
         */
        fun onPayCancel(orderId: String?) {
            // Called from onActivityResult only for RESULT_CANCELED with no Intent data.
            FieldAppender.appendAndLog(
                "rtksnebrasc   c calseelpu",
                StringBuilder(),
                orderId,
                StringDecoder.decode("NoPuMydeal")
            )
            // 事件埋点——支付结果为取消
            reportLongDefaults(
                StringDecoder.decode("n_ayp"),
                StringDecoder.decode("n_sppse_yra"),
                orderId = orderId ?: StringDecoder.decode(""),
                source = payParams.source,
                sceneId = payParams.sceneId,
                channel = payParams.channel,
            )
            // 流转到外部的结果也以取消状态流转
            listener?.let {
                orderInfo?.mOderId ?: StringDecoder.decode("")
                it.onRetryPay()
            }
        }

        override fun onFailure(error: TranError?, orderId: String?) {
            // Builds an "orderId, message, code" log line. error must be non-null, because the !!
            // dereference throws otherwise.
            val builder = StringBuilder()
            ListAppender.append("oIedr=rd", builder, orderId, " mg=s")
            ListAppender.appendField(builder, error!!.mMsg, " =cdeo")
            val str = builder.append(error.mCode).toString()
            FieldAppender.appendAndLog("rtosrerl =uer ", StringBuilder(), str, StringDecoder.decode("NoPuMydeal"))
            // 事件埋点——支付结果为失败
            reportLongDefaults(
                StringDecoder.decode("n_ayp"),
                StringDecoder.decode("n__rtraeyonarpr_"),
                orderId = orderId ?: StringDecoder.decode(""),
                message = error.mMsg ?: StringDecoder.decode(""),
                source = payParams.source,
                sceneId = payParams.sceneId,
                channel = payParams.channel,
                code = error.mCode.toString(),
            )
            // The listener learns only that the payment failed. The code, message and order id go
            // to logging and tracking only.
            listener?.let {
                StringDecoder.decode("PnrmrerE oyta")
                it.onPayError()
            }
        }
    }

    /**
     * 返回键处理
     */
    class BackPressAction(private val activity: Activity) : () -> Unit {
        /**
         * Clears the UI controller set by startTransaction before passing the back press to the
         * activity.
         */
        override fun invoke() {
            PayUiHolder.current.uiController = null
            activity.onBackPressed()
        }
    }

    /**
     * 支付方式选择弹窗的结果监听器
     */
    class OrderResultCallback(
        private val orderInfo: ServiceOrderInfo,
        private val config: PayTypeSelectConfig,
        private val payFlow: PayFlowHandler,
        private val activity: Activity,
    ) : OrderPayListener {
        /**
         * Starts the transaction with the info argument, which must be non-null, rather than the
         * captured orderInfo. It reports the same event name as onPayCancelled, and the two
         * choices are told apart only by the type name in the message.
         */
        override fun onOrderConfirmed(info: ServiceOrderInfo?) {
            // 事件埋点——选择第二种支付方式
            reportLongDefaults(
                StringDecoder.decode("n_ayp"),
                StringDecoder.decode("n_kcpci_yla"),
                orderId = orderInfo.mOderId ?: StringDecoder.decode(""),
                message = config.getSecondTypeName(),
                source = payFlow.payParams.source,
                sceneId = payFlow.payParams.sceneId,
                channel = payFlow.payParams.channel,
            )
            payFlow.startTransaction(this.activity, info!!)
        }

        override fun onPayCancelled() {
            // 事件埋点——选择第一种支付方式
            reportLongDefaults(
                StringDecoder.decode("n_ayp"),
                StringDecoder.decode("n_kcpci_yla"),
                orderId = orderInfo.mOderId ?: StringDecoder.decode(""),
                message = config.getFirstTypeName(),
                source = payFlow.payParams.source,
                sceneId = payFlow.payParams.sceneId,
                channel = payFlow.payParams.channel,
            )
            // Restarts with the ServiceOrderInfo captured when the dialog was built.
            payFlow.startTransaction(this.activity, this.orderInfo)
        }
    }
}
