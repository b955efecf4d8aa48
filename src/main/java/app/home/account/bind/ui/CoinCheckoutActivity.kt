/*
 * Runs a coin checkout screen that lists payment methods, can show a second tab of traders, and
 * sends the chosen order to either a payment URL or a payment handler. initConfig reads the
 * PaymentParamModel from the intent, picks the product, binds the views and may fetch trader data;
 * onInitViews then builds the filtered method list and shows the first price, and it stops early
 * if initConfig found no model. handleOrderResponse splits between a system browser, an in-app
 * WebView and payHandler.startPay. Every path ends in launchPayOrder, which opens
 * PayStatusActivity. The latest order in payViewModel.orderInfoLiveData and the
 * returningFromWebPay flag carry the order id to onResume, webPay and onRetryPay.
 */
package app.home.account.bind.ui

import Hashing.ListAppender
import StringBuilderUtil.IntFieldAppender
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.log.Logs
import app.analytics2.EventBuilder
import app.anchor.util.AnchorConfigHelper
import app.base.BaseActivity
import app.base.LayoutDirDialog
import app.chat.compose.ChatUtils
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.billing.sync.PayManager
import flags.BoolParam
import app.live.content.GoLiveEvent
import app.live.content.PayMethodAdapter
import app.live.content.TraderListAdapter
import app.live.pay.PayCallback
import app.main.home.ui.entry.WebPayActivity
import app.live.pay.status.PayStatusActivity
import app.live.room3.LivePipView
import app.live.ui6.BackPressCallback
import app.live.ui6.ClickThrottleListener
import app.live.ui6.CloseClickHandler
import app.live.ui6.ConfirmPayAction
import app.live.ui6.OrderInfoHandler
import app.live.ui6.PayButtonClickListener
import app.live.ui6.PayResultHandler
import app.live.ui6.PaymentClickListener
import app.live.ui6.PaymentPanelShower
import app.live.ui6.RefreshAction
import app.live.ui6.TraderDataApplier
import app.live.ui6.TraderListRefresher
import app.live.upload.BaseVideoViewModel
import app.live.upload.PayViewModel
import app.pay.PayPageLauncher
import pay4.PayExtraParams
import pay4.PayService
import pay4.ServiceOrderListener
import app.call.state.CallStateTransferChain
import app.call.state.ReportValueAdapterFactory
import app.pay2.PayFlowHandler
import app.storage.buildJson
import app.ui2.setVisibleIfTrue
import app.storage.setVisibleOrInvisible
import app.strings.LogText
import app.support.CommonHelpers
import app.text.span.StrikethroughBuilder
import app.ui2.gone
import app.ui2.hide
import app.ui2.show
import app.upload2.PayRepository
import app.util3.AppConfig
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.internal.controller.PayParam
import com.normetra.app.live.internal.dialog.CouponDialogManager
import com.normetra.app.live.lib_commons.model.PaymentParamModel
import com.normetra.app.live.lib_commons.model.TraderInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.model.pay.PayMethod
import com.normetra.app.live.lib_commons.services.pay.model.Product
import com.normetra.app.live.lib_commons.services.pay.model.ServiceOrderInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.dialog2.PromoDialogFactory
import kotlin.math.ceil

/**
 * 购买金币收银台 Activity。
 */
@BindEventBus
open class CoinCheckoutActivity : BaseActivity(), PayCallback {

    // ========== Widgets ==========
    lateinit var backButton: LinearLayout
    /**
     * All view fields here are assigned by findViewById in initConfig; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var payMethodList: RecyclerView
    lateinit var traderList: RecyclerView
    lateinit var confirmButton: TextView
    lateinit var closeIcon: ImageView
    lateinit var tabFirst: TextView
    lateinit var tabSecond: TextView

    lateinit var emptyText: TextView

    lateinit var cancelLink: TextView
    lateinit var bottomHint: TextView
    lateinit var couponHint: TextView
    lateinit var amountText: TextView
    lateinit var payTypeTips: TextView

    lateinit var primaryTabView: View
    lateinit var secondaryTabView: View

    lateinit var loadingView: View
    lateinit var methodsContainer: FrameLayout
    lateinit var footerLayout: ConstraintLayout

    lateinit var methodAdapter: PayMethodAdapter
    /**
     * Nullable because updateTabSelection can run from initConfig, and it reads this with ?. so a
     * null adapter just skips the trader exposure report.
     */
    var traderAdapter: TraderListAdapter? = null

    // ========== Data ==========
    lateinit var paymentParams: PaymentParamModel
    /**
     * Set in initConfig to the product whose productId matches paymentParams.productId, else the
     * first product, else an empty Product().
     */
    lateinit var selectedProduct: Product
    /**
     * Created in initConfig and dismissed in releaseResources, onRetryPay and onPayError.
     */
    lateinit var loadingDialog: LayoutDirDialog

    /** 外部传入的埋点参数（tagId、payType、productId） */
    var trackingParams: PayExtraParams = PayExtraParams()

    // ========== Payment State ==========
    var payHandler: ServiceOrderListener? = null
    /**
     * Its orderInfoLiveData keeps the latest order, whose mOderId is read again after browser and
     * WebView payments and on retry.
     */
    lateinit var payViewModel: PayViewModel
    /**
     * Subtracted from the current time to get the elapsed-millisecond values reported in
     * launchPayOrder, onRetryPay and onPayError.
     */
    var payStartTime: Long = 0
    var lastPollTime: Long = 0
    // 标记是否跳转了系统浏览器支付，返回 onResume 时需校验结果
    var returningFromWebPay: Boolean = false
    // smt 参数
    var addSmtOption: Boolean = false
    var traderInfos: List<TraderInfo> = emptyList()
    val intervalMs: Int = 2000

    // ========== PromoDialog ==========
    var confirmDialog: LayoutDirDialog? = null

    // ========== Companion ==========
    companion object {
        /** 支付渠道标识 */
        @JvmField
        var channel: String = AppUtils.unscramble("rmcdnemeo")
    }

    override fun getLayoutId(): Int = R.layout.j1n

    override fun applyBackground() {
    }

    override fun initPresenter() {
        trackingEnabled = false
    }

    override fun onInitData() {
        // Marked for the event bus: the web pay page's close and the payment's end reach webPay and paymentFinish.
        EventBus.registerIfAnnotated(this)
        // Registered with this activity as the LifecycleOwner, so the dispatcher drops the
        // callback when the activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        backButton.setOnClickListener(PaymentClickListener(backButton, this))

        confirmButton.setOnClickListener(PayButtonClickListener(confirmButton, this))
        closeIcon.setOnClickListener(ClickThrottleListener(closeIcon, this))

        // Each new order value goes to OrderInfoHandler, and the same LiveData's latest value
        // later supplies the order id to onResume, webPay and onRetryPay.
        payViewModel.orderInfoLiveData.observe(this, Observer { OrderInfoHandler(this).invoke(it!!) })
        // Result codes from the view model are handled by PayResultHandler, separately from the
        // order-info stream.
        payViewModel.resultCodeLiveData.observe(this, Observer(PayResultHandler(this)))
        // The first tab opens the payment panel, the second goes to CloseClickHandler, and the
        // cancel link runs RefreshAction.
        ViewClicks.setOnClick(tabFirst, PaymentPanelShower(this))
        ViewClicks.setOnClick(tabSecond, CloseClickHandler(this))
        ViewClicks.setOnClick(cancelLink, RefreshAction(this))
    }

    override fun onInitViews() {
        // initConfig returns early without setting paymentParams when the intent has no model, so
        // this check stops the view setup from throwing.
        if (!::paymentParams.isInitialized) {
            finish()
            return
        }
        val coinData = paymentParams.productsData
        // Copied into a new ArrayList so the filters and the added smt entry below never change
        // the model's own list; a null payTypeDetail or payMethods gives an empty list.
        var displayMethods: ArrayList<PayMethod> =
            coinData.payTypeDetail?.payMethods?.let { ArrayList(it) } ?: ArrayList()
        // 低价商品：仅展示低价支付方式
        if (selectedProduct.isLowPayType()) {
            // For a low-price product, only methods accepted by AppConfig.isLowPayMethod stay, so
            // a list of three where one passes becomes one.
            displayMethods = ArrayList(displayMethods.filter { AppConfig.isLowPayMethod(it) })
        }
        // Google Play 不可用时去掉 gp
        if (selectedProduct.gpUnUsable) {
            // Drops every method whose type is exactly "gp"; the others keep their order.
            displayMethods = ArrayList(displayMethods.filter { it.type != "gp" })
        }

        // addSmtOption is set in initConfig only for the "pay_methods" entrance, so the extra
        // method exists only on that path and is added after both filters.
        if (addSmtOption) {
            displayMethods.add(
                PayMethod(
                    name = AppResources.getAppString(R.string.smt).orEmpty(),
                    type = AppUtils.unscramble("trrdea")
                )
            )
        }
        payTypeTips.text = coinData.payTypeTips
        // The tips show only when the final list is empty; an added smt entry therefore hides
        // them.
        payTypeTips.setVisibleIfTrue(displayMethods.isEmpty())
        methodAdapter = PayMethodAdapter(this, displayMethods) { position ->
            val adapter = methodAdapter
            // A position beyond the current list is ignored, so no event, style change or price
            // refresh happens for it.
            if (adapter.payMethods.size > position) {
                Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("aatoyi__pfnendmd")), false, 3)
                confirmButton.setBackgroundResource(R.drawable.gb3)
                // Recomputes the amount from the adapter's selectedIndex, then redraws the rows so
                // the new selection shows.
                refreshPriceAndCoupon()
                adapter.notifyDataSetChanged()
            }
        }
        payMethodList.adapter = methodAdapter
        // Shows the price for the initial selection; with custom coins it returns at once and
        // keeps the amount set in initConfig.
        refreshPriceAndCoupon()
        val trader = TraderListAdapter(this) { targetRole ->
            if (targetRole == "go_live") {
                finish()
                EventBus.post(GoLiveEvent())
            }
        }
        traderAdapter = trader
        traderList.adapter = trader

        val methodsForTracking = coinData.payMethod()
        val pipActive = LivePipView.isPipStarted.toString()
        val extraJson = buildJson { addProperty(AppUtils.unscramble("sae_cpes_nbyu"), paymentParams.webScene) }
        reportLongDefaults(
            AppUtils.unscramble("pa_ypeag"), AppUtils.unscramble("pah_spw_eoyga"), paymentParams.payScene.name,
            selectedProduct.fromCache.toString(), extra = extraJson, productId = trackingParams.productId,
            productType = paymentParams.productType, tagId = trackingParams.tagId, wType = trackingParams.payType,
            payMethod = methodsForTracking, pipActive = pipActive
        )
        Logger2.info(AppUtils.unscramble("dyAiPttmiavn-qetyc"), AppUtils.unscramble("psao eh gw") + methodsForTracking)
        ChatUtils.getJointService(PayService::class.java).onPayResult(this)
        // 下划线 + 抗锯齿
        cancelLink.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        cancelLink.paint.isAntiAlias = true
    }

    override fun releaseResources() {
        super.releaseResources()
        // Unregistered first, so webPay and paymentFinish events no longer reach an activity that
        // is being released.
        EventBus.unregister(this)
        // The dismissals and handler cleanup share one try, so an exception from any of them is
        // logged through LiveEventHandler instead of being thrown.
        try {
            loadingDialog.dismiss()
            confirmDialog?.dismiss()
            payHandler?.detach(this)
            // A null token removes every pending callback and message on mainHandler.
            mainHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            LiveEventHandler.appendAndLogError("ote=rrersr yoDon", StringBuilder(), e, Logger2, AppUtils.unscramble("dyAiPttmiavn-qetyc"))
        }
    }

    /** 定制金币的价格文本，2.469 为换算系数 */
    fun formatCustomCoinsPrice(): String = "\u20b9" + ceil(paymentParams.customCoins * 2.469 / 100).toInt()

    /**
     * Reached from the paymentFinish event and from the expiring-coupon dialog in showPayConfirm;
     * it reports once and then finishes.
     */
    fun reportPaySuccessAndFinish() {
        reportLongDefaults(
            AppUtils.unscramble("pa_ypeag"), AppUtils.unscramble("paly_acpes_eog"), paymentParams.payScene.name,
            selectedProduct.fromCache.toString(), paymentParams.targetUid, productId = trackingParams.productId,
            productType = paymentParams.productType, tagId = trackingParams.tagId, wType = trackingParams.payType
        )
        finish()
    }

    // ========== Payment Flow ==========

    /** 打开支付状态页，查询订单结果。 */
    fun launchPayOrder(orderId: String) {
        Logger2.info(AppUtils.unscramble("dyAiPttmiavn-qetyc"), AppUtils.unscramble("dyRtaeqa=yplu-ps,") + orderId)
        // Custom coins use formatCustomCoinsPrice: for customCoins = 1000, 1000 × 2.469 / 100 =
        // 24.69, ceil gives 25, so the text is "₹25". Otherwise the product's own formatted price
        // is used.
        val priceText = if (paymentParams.customCoins > 0) {
            formatCustomCoinsPrice()
        } else {
            selectedProduct.formatPriceText()
        }
        // A missing productId is replaced by a fallback value, and both amount fields come from
        // the selected product even when custom coins set the price text.
        val data = PayParam(
            orderId,
            priceText,
            selectedProduct.productId ?: AppUtils.unscramble(""),
            paymentParams.payScene,
            selectedProduct.getOriginPayAmount(),
            selectedProduct.getShortPayAmount(),
            paymentParams.targetUid,
            paymentParams.productType,
            trackingParams.tagId,
            trackingParams.payType
        )
        // The reported duration is the current time minus payStartTime, in milliseconds.
        reportLongDefaults(
            AppUtils.unscramble("pa_ypeag"), AppUtils.unscramble("paasy_e_ytpareg_lpu"), paymentParams.payScene.name,
            selectedProduct.fromCache.toString(), paymentParams.targetUid, orderId,
            (System.currentTimeMillis() - payStartTime).toString(), productId = trackingParams.productId,
            productType = paymentParams.productType, tagId = trackingParams.tagId, wType = trackingParams.payType
        )
        val bundle = Bundle().apply { putParcelable(AppUtils.unscramble("kar_apmp_ayye"), data) }
        val intent = Intent(this, PayStatusActivity::class.java).apply { putExtras(bundle) }
        // onActivityResult matches this request code and closes the checkout when the status page
        // returns 10094.
        startActivityForResult(intent, 10093)
    }

    /**
     * 处理下单接口返回结果。
     *
     * 1. payHandler 是 [PayFlowHandler] 且支付地址非空 → 按 jumpBrowser 打开系统浏览器或应用内 WebView
     * 2. 其他 → 交给 payHandler.startPay 处理
     */
    fun handleOrderResponse(response: ServiceOrderInfo) {
        // The URL path needs both a PayFlowHandler and a non-empty jumpUrl. Any other combination
        // goes to payHandler.startPay.
        if (payHandler is PayFlowHandler && !TextUtils.isEmpty(response.jumpUrl)) {
            Logger2.info(AppUtils.unscramble("dyAiPttmiavn-qetyc"), AppUtils.unscramble("s pr tybeaawt"))
            Logger2.d(AppUtils.unscramble("dyAiPttmiavn-qetyc"), AppUtils.unscramble("jrpmU=ul") + response.jumpUrl)
            // 【埋点】
            reportLongDefaults(
                AppUtils.unscramble("pa_ypeag"), AppUtils.unscramble("paabg__ypep_wyea"), paymentParams.payScene.name,
                selectedProduct.fromCache.toString(), paymentParams.targetUid,
                response.mOderId ?: AppUtils.unscramble(""), payValue = response.payValue,
                productId = trackingParams.productId, productType = paymentParams.productType,
                originPayAmount = selectedProduct.getOriginPayAmount(), shortPayAmount = selectedProduct.getShortPayAmount(),
                tagId = trackingParams.tagId, wType = trackingParams.payType, payType = response.payType
            )
            // Only the exact value "system" opens an external browser; any other value, including
            // null, uses WebPayActivity, whose close later comes back through the webPay event.
            if (response.jumpBrowser == "system") {
                // Set before startActivity so that onResume, after the user returns from the
                // browser, runs launchPayOrder for the stored order.
                returningFromWebPay = true  // 标记：返回 onResume 时需校验
                // 打开系统浏览器
                try {
                    // An implicit intent with the parsed URL; an exception such as no app handling
                    // it is caught below.
                    startActivity(
                        Intent(
                            AppUtils.unscramble("aitanWdniE..VocneItr.odnti"),
                            Uri.parse(response.jumpUrl ?: AppUtils.unscramble(""))
                        )
                    )
                } catch (e: Exception) {
                    // On failure only this report is sent; no toast and no WebView fallback
                    // follow.
                    reportLongDefaults(
                        AppUtils.unscramble("pa_ypeag"), AppUtils.unscramble("paar_pogepr_yae_ry"),
                        paymentParams.payScene.name, selectedProduct.fromCache.toString(),
                        extra = AppUtils.unscramble("jrpmU=ul") + response.jumpUrl,
                        productId = trackingParams.productId, productType = paymentParams.productType,
                        originPayAmount = selectedProduct.getOriginPayAmount(),
                        shortPayAmount = selectedProduct.getShortPayAmount(),
                        tagId = trackingParams.tagId, wType = trackingParams.payType
                    )
                }
            } else {
                // 应用内 WebView
                WebPayActivity.Launcher.start(
                    this, response.jumpUrl ?: AppUtils.unscramble(""), source = AppUtils.unscramble("wapyb_e"),
                    extraParam = trackingParams.tagId, payParam = trackingParams.payType
                )
            }
        } else {
            // Reached when payHandler is not a PayFlowHandler or the jumpUrl is empty; with a null
            // payHandler only the report below runs.
            Logger2.info(AppUtils.unscramble("dyAiPttmiavn-qetyc"), AppUtils.unscramble("s etrerasvtr"))
            // 【埋点】
            reportLongDefaults(
                AppUtils.unscramble("pa_ypeag"), AppUtils.unscramble("paary_e_yrpaseg_epv"), paymentParams.payScene.name,
                selectedProduct.fromCache.toString(), paymentParams.targetUid,
                response.mOderId ?: AppUtils.unscramble(""), payValue = response.payValue,
                productId = trackingParams.productId, productType = paymentParams.productType,
                originPayAmount = selectedProduct.getOriginPayAmount(), shortPayAmount = selectedProduct.getShortPayAmount(),
                tagId = trackingParams.tagId, wType = trackingParams.payType, payType = response.payType
            )
            // Arguments come from custom coins when customCoins > 0: for 500 coins the price is
            // "₹13" (12.345 rounded up) and the coins text is "500". The last int is 0 only for
            // productType "type_vip", otherwise 1.
            payHandler?.startPay(
                response,
                selectedProduct.productId ?: AppUtils.unscramble(""),
                if (paymentParams.customCoins > 0) formatCustomCoinsPrice() else selectedProduct.formatPriceText(),
                if (paymentParams.customCoins > 0) paymentParams.customCoins.toString() else selectedProduct.displayCoins.toString(),
                if (paymentParams.productType != "type_vip") 1 else 0,
                trackingParams
            )
        }
    }

    /** 展示支付确认弹窗。 */
    fun showPayConfirm() {
        // 优惠券提醒
        if (paymentParams.payScene != EventScene.FakeVideoCall && selectedProduct.couponId!!.length > 0) {
            // Checked only outside FakeVideoCall scenes and when the product carries a non-empty
            // couponId.
            val expiring = CouponDialogManager.findValidCoupon()
            if (expiring != null) {
                // When a coupon is found, its dialog replaces the confirm dialog, and its callback
                // reports success and closes the checkout.
                CouponDialogManager.showExpiringCouponDialog(this, expiring, true) { reportPaySuccessAndFinish() }
                return
            }
        }
        // A new confirm dialog is built only when none exists or the last one is not showing, so
        // repeated taps do not stack dialogs.
        if (confirmDialog == null || confirmDialog?.isShowing == false) {
            confirmDialog = PromoDialogFactory.createPromoDialog(this, trackingParams, ConfirmPayAction(this))
        }
    }

    /** 切换两个标签页的选中状态及对应区域的显示 */
    fun updateTabSelection(showTab1: Boolean) {
        // 装饰线切换
        primaryTabView.setVisibleIfTrue(showTab1)
        // Fake bold plus the color pair marks the selected tab; the second tab always gets the
        // opposite state.
        tabFirst.paint.isFakeBoldText = showTab1
        tabFirst.setTextColor(resources.getColor(if (showTab1) R.color.cmv else R.color.cn5, null))
        // Tab2 装饰线切换
        val tab2 = !showTab1
        secondaryTabView.setVisibleIfTrue(tab2)
        tabSecond.paint.isFakeBoldText = tab2
        tabSecond.setTextColor(resources.getColor(if (!showTab1) R.color.cmv else R.color.cn5, null))
        // Reads the model's unfiltered method list, not the adapter's filtered one, so a list
        // emptied by filtering still leaves the button visible.
        val methodList =
            paymentParams.productsData.payTypeDetail?.payMethods ?: emptyList()
        // 无支付方式时隐藏确认按钮
        if (methodList.isEmpty()) confirmButton.hide()
        else confirmButton.setVisibleOrInvisible(showTab1)
        // Tab one shows the methods area, and tab two shows the footer and cancel link; the
        // invisible views keep their layout space.
        methodsContainer.setVisibleOrInvisible(showTab1)
        footerLayout.setVisibleOrInvisible(tab2)
        cancelLink.setVisibleIfTrue(tab2)

        // 交易员列表曝光埋点
        if (tab2) {
            // The trader exposure report runs only on the second tab and only when the adapter
            // holds at least one trader.
            val list = traderAdapter?.traders
            if (!list.isNullOrEmpty()) {
                EventReporter.reportRelease4Defaults(AppUtils.unscramble("show"), null, null, 14)
                traderAdapter?.traders?.let { items ->
                    if (items.isNotEmpty()) {
                        // A second report is sent when any trader has showIm set.
                        val hasIm = items.any { it.showIm }
                        if (hasIm) EventReporter.reportReleaseEmpty(AppUtils.unscramble("show"))
                    }
                }
            }
        }
    }

    /** 选中方式后，更新底部价格和优惠券显示 */
    fun refreshPriceAndCoupon() {
        // Custom coins keep the amount text set in initConfig and leave the coupon hint as it is.
        if (paymentParams.customCoins > 0) return
        val safeAdapter = methodAdapter
        // UPI 展示单位符号 + shortPayAmount，其他展示格式化价格
        val selectedPayType = safeAdapter.payMethods.getOrNull(safeAdapter.selectedIndex)?.type
        // Only the exact type "upi" shows unit symbol plus short amount, for example unitSymbol
        // "₹" and short amount 99 give "₹99".
        if ((selectedPayType ?: AppUtils.unscramble("")) == "upi") {
            amountText.text = "${selectedProduct.unitSymbol}${selectedProduct.getShortPayAmount()}"
        }
        else {
            amountText.text = selectedProduct.formatPriceText()
        }
        // 优惠券提示：有券时展示折扣价，否则隐藏
        if (paymentParams.couponId.length > 0 && selectedProduct.couponId!!.length > 0) {
            couponHint.show()
            val builder = StrikethroughBuilder.Factory.create()
            // The discounted price comes from cfRate, and the strikethrough is applied to this
            // segment before it is flushed into builder.target.
            builder.startSegment(selectedProduct.discountFormatPrice(selectedProduct.cfRate))
            builder.appendStrikethrough()
            builder.flushSegment()
            couponHint.text = builder.target
            // Returning here keeps the hint shown; every other path reaches gone() below.
            return
        }
        couponHint.gone()
    }

    // ========== PayCallback ==========
    override fun onRetryPay() {
        Logger2.info(AppUtils.unscramble("dyAiPttmiavn-qetyc"), AppUtils.unscramble("pryroaer "))
        loadingDialog.dismiss()
        reportLongDefaults(
            AppUtils.unscramble("pa_ypeag"), AppUtils.unscramble("paar_pogepr_yae_ry"), paymentParams.payScene.name,
            selectedProduct.fromCache.toString(), extra = (System.currentTimeMillis() - payStartTime).toString(),
            productId = trackingParams.productId, productType = paymentParams.productType,
            originPayAmount = selectedProduct.getOriginPayAmount(), shortPayAmount = selectedProduct.getShortPayAmount(),
            tagId = trackingParams.tagId, wType = trackingParams.payType
        )
        // Without a stored order nothing is launched, so the retry then only dismisses the dialog
        // and reports.
        val orderId = payViewModel.orderInfoLiveData.value?.mOderId
        if (orderId != null) launchPayOrder(orderId)
    }

    /**
     * Every order the payment service reports as created goes straight to the status page.
     */
    override fun onOrderCreated(mOderId: String) { launchPayOrder(mOderId) }

    override fun onPayError() {
        Logger2.info(AppUtils.unscramble("dyAiPttmiavn-qetyc"), AppUtils.unscramble("paacc nlye"))
        ToastUtils.showShortRes(R.string.tk6)
        loadingDialog.dismiss()
        reportLongDefaults(
            AppUtils.unscramble("pa_ypeag"), AppUtils.unscramble("paany_a_ylpaceg_epc"), paymentParams.payScene.name,
            selectedProduct.fromCache.toString(), extra = (System.currentTimeMillis() - payStartTime).toString(),
            productId = trackingParams.productId, productType = paymentParams.productType,
            originPayAmount = selectedProduct.getOriginPayAmount(), shortPayAmount = selectedProduct.getShortPayAmount(),
            tagId = trackingParams.tagId, wType = trackingParams.payType
        )
        // Reattaches this activity to payHandler after the error, so it still gets the handler's
        // next callbacks.
        payHandler?.attach(this)
    }

    override fun initConfig(view: View) {
        // The base setup runs first because rootView, used for every lookup below, is read
        // afterwards.
        super.initConfig(view)
        val root = rootView
        tabSecond = root.findViewById(R.id.jin)
        bottomHint = root.findViewById(R.id.j4x)
        cancelLink = root.findViewById(R.id.j_1)
        emptyText = root.findViewById(R.id.tvEmpty)
        backButton = root.findViewById(R.id.i8o)
        payTypeTips = root.findViewById(R.id.jbz)
        payMethodList = root.findViewById(R.id.it6)
        traderList = root.findViewById(R.id.ite)
        confirmButton = root.findViewById(R.id.jc4)
        closeIcon = root.findViewById(R.id.k0f)
        val header = root.findViewById<TextView>(R.id.jgy)
        val backdrop = root.findViewById<LinearLayout>(R.id.i8t)
        amountText = root.findViewById(R.id.jb1)
        couponHint = root.findViewById(R.id.jbq)
        loadingView = root.findViewById(R.id.jut)
        methodsContainer = root.findViewById(R.id.kqx)
        tabFirst = root.findViewById(R.id.jbk)
        primaryTabView = root.findViewById(R.id.jr3)
        secondaryTabView = root.findViewById(R.id.jr_)
        footerLayout = root.findViewById(R.id.kbz)
        val title = root.findViewById<TextView>(R.id.jid)
        // Created before the intent check, so releaseResources has a dialog to dismiss even when
        // this method finishes early.
        loadingDialog = PayPageLauncher.createLoadingDialog(this)
        // Scoped to this activity, so the observers in onInitData and the reads in later callbacks
        // share one PayViewModel.
        payViewModel = ViewModelProvider(this).get(PayViewModel::class.java)
        val sharedViewModel = ViewModelProvider(this).get(BaseVideoViewModel::class.java)

        // Missing extras and a value of another type both give null through the as? cast, which
        // closes the screen and leaves paymentParams unset.
        val model = intent.extras?.getSerializable(AppUtils.unscramble("kaymaepr_")) as? PaymentParamModel
        if (model == null) {
            finish()
            return
        }
        paymentParams = model
        // These three values are repeated in nearly every report and in the WebView launch and
        // startPay call.
        trackingParams = PayExtraParams(tagId = model.payTagId, payType = paymentParams.wType, productId = paymentParams.productId)
        val productList: List<Product> = paymentParams.productsData.coinProducts!!
        // With productId "p2" in [p1, p2] this picks p2; an unknown id picks p1; an empty list
        // gives a new Product().
        selectedProduct = productList.find { it.productId == paymentParams.productId }
            ?: if (productList.isEmpty()) Product() else productList[0]
        // 定制币：展示价格按定制金额
        if (paymentParams.customCoins > 0) amountText.text = formatCustomCoinsPrice()

        // The trader entrance is considered only when the cashier is enabled and the product type
        // is "type_coin".
        if (AppConfig.isCashierEnabled && paymentParams.productType == "type_coin") {
            // Interviewee accounts read the entrance from the anchor config, others from the user
            // config; a missing value matches neither branch below.
            val entrance = if (CommonHelpers.isInterviewee()) {
                AnchorConfigHelper.config?.trader?.entrance ?: AppUtils.unscramble("")
            } else {
                AppConfig.getUserConfig()?.trader?.entrance ?: AppUtils.unscramble("")
            }
            if (entrance == "cashier") {
                // The "cashier" entrance shows the second tab and fills the trader list through
                // TraderListRefresher.
                tabSecond.show()
                val methods = paymentParams.productsData.payTypeDetail?.payMethods ?: emptyList()
                // The first tab starts selected only when channel is not "reseller" and the model
                // has methods, otherwise the trader tab is shown first.
                updateTabSelection(channel != "reseller" && methods.isNotEmpty())
                PayRepository.fetchTraderModel(this, channel == "reseller", paymentParams.findDisplayCoins(), TraderListRefresher(this))
                EventReporter.reportRelease(AppUtils.unscramble("show"), AppUtils.unscramble("rleslree"))
            } else if (entrance == "pay_methods") {
                // Must be set here, before onInitViews builds the method list, for the extra
                // method to be added; trader data then goes to TraderDataApplier.
                addSmtOption = true
                PayRepository.fetchTraderModel(this, false, paymentParams.findDisplayCoins(), TraderDataApplier(this))
                EventReporter.reportRelease(AppUtils.unscramble("show"), AppUtils.unscramble("rleslree"))
            }
        }

        // The stat event records PayManager.testMode and whether the payment service accepts
        // productsData, then is flushed once per setup.
        val statEvent = EventBuilder(AppUtils.unscramble("an_tacyoukips_"))
        val firstKey = IntFieldAppender.appendField("opeegp_an", statEvent, AppUtils.unscramble("scuia_tnbo"), "hksus_a")
        val statKey = BoolParam.put(PayManager.testMode, statEvent, firstKey, "hpa_gs")
        statEvent.put(statKey, payViewModel.getPaymentService().isValidProduct(paymentParams.productsData).toString())
        Logs.Defaults.flush(statEvent, false, 3)
    }

    // ========== 活动回调 ==========

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.info(
            AppUtils.unscramble("dyAiPttmiavn-qetyc"),
            LogText.build("ae ed ts=uucroleqsreCtt", StringBuilder(), requestCode, ",leu=Csetdro", resultCode)
        )
        // 支付状态页返回结果码 10094 时直接关闭收银台
        if (requestCode == 10093 && resultCode == 10094) {
            // The status page's 10094 result closes the checkout without the report or the handler
            // forwarding below.
            finish()
            return
        }
        // Every other result, from any request code, is reported before being passed on.
        reportLongDefaults(
            AppUtils.unscramble("pa_ypeag"), AppUtils.unscramble("pacsy_e_ttaareg_lpu"), paymentParams.payScene.name,
            selectedProduct.fromCache.toString(), productId = trackingParams.productId,
            productType = paymentParams.productType, tagId = trackingParams.tagId, wType = trackingParams.payType
        )
        // Forwarded so that activities started by payHandler get their results too.
        payHandler?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // 从系统浏览器支付返回 → 校验结果
        if (returningFromWebPay) {
            Logger2.info(AppUtils.unscramble("dyAiPttmiavn-qetyc"), AppUtils.unscramble("sm meryeebtusswe "))
            // Cleared before launching, so a later resume does not open the status page again for
            // the same browser visit.
            returningFromWebPay = false
            // Without a stored order a fallback id is passed, so the status page still opens.
            launchPayOrder(payViewModel.orderInfoLiveData.value?.mOderId ?: AppUtils.unscramble(""))
        }
    }

    /**
     * 支付完成事件：上报并关闭页面。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paymentFinish(event: CallStateTransferChain) {reportPaySuccessAndFinish()}

    /**
     * 网页支付返回事件：延迟 100ms 后查询订单结果。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webPay(event: ReportValueAdapterFactory) {
        // The lifecycle coroutine scope is cancelled on destroy, so the delayed check is dropped
        // if the activity dies within the delay.
        this.lifecycle.coroutineScope.launch {
            // Waits 100 ms after the WebView close event before reading the order and opening the
            // status page.
            delay(100)
            Logger2.info(AppUtils.unscramble("dyAiPttmiavn-qetyc"), AppUtils.unscramble("wae vpte nbye"))
            launchPayOrder(payViewModel.orderInfoLiveData.value?.mOderId ?: AppUtils.unscramble(""))
        }
    }
}
