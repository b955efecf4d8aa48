/*
 * Shows a payment order's outcome: bindViews reads the PayParam argument and starts polling the
 * VIP or regular order query until it returns success (2) or failure (3), or the poll limit is
 * reached. The companion functions and the VIP callbacks share the dialog's pollCount, paid and
 * resultHandled state. On destroy it posts a PayFinishEvent and then either closes the payment
 * host after success or tells the server an unpaid order was closed.
 */
package app.dranotix

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import app.base.BaseDialogFragment2
import app.reward.PurchaseTracker
import app.call.state.PayFinishEvent
import app.call.state.ProductKind
import app.chat.compose.ChatUtils
import app.data.UserSession
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.events5.EventBus
import app.live.api.OrderApi
import app.live.api.UploadCheckService
import app.live.order.PaymentDialog
import app.network3.RemoteServiceFactory
import app.offline.support.OfflineResourceUtils
import app.storage.UiUtils
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.setDebouncedClick
import androidx.core.content.ContextCompat
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.pay.HalfPaymentActivity
import com.normetra.app.live.internal.controller.PayParam
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.lib.images.DrawableUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pay4.PayService
import app.live.dispatch.toStateHolder
import view.ScreenMetrics
import java.util.concurrent.atomic.AtomicBoolean

class PayResultDialog: BaseDialogFragment2() {

    private lateinit var refreshButton: TextView

    private lateinit var loadingIndicator: ProgressBar

    private lateinit var loadingText: TextView

    private lateinit var amountText: TextView

    private lateinit var statusText: TextView

    private lateinit var containerLayout: FrameLayout

    private lateinit var bottomBar: ConstraintLayout

    /**
     * Counts poll results seen without a final status since the round began; only pollPayResult
     * increments it and only the refresh button resets it to 0.
     */
    private var pollCount = 0

    /**
     * Holds defaults until bindViews replaces it with the parcelable from the arguments; if none
     * is passed it stays default and no query is ever started.
     */
    internal var payParam: PayParam = PayParam()

    /**
     * Becomes true only when a status 2 result wins the resultHandled guard; onDestroy reads it to
     * choose between the success path and the unpaid-close notification.
     */
    internal var paid = false
    /**
     * With the 5000 ms interval a round makes twelve requests, the first plus eleven delayed
     * retries, so about 55 seconds of waiting pass before the timeout event is reported.
     */
    private val maxPollCount = 12
    @JvmField
    internal val pollIntervalMs = 5000L
    /**
     * Lets success or failure be reported and shown at most once per round even if a late response
     * arrives; the refresh button clears it to start a new round.
     */
    internal val resultHandled = AtomicBoolean(false)

    companion object {
        const val DEFAULT_CODE = 0

        // Called for every non-final or failed response. For example, on the twelfth such response
        // count becomes 12, so the timeout event is reported and nothing more is scheduled; the
        // loading views stay visible, which lets the refresh button restart.
        fun pollPayResult(payDialog: PayResultDialog) {
            val count = ++payDialog.pollCount
            if (count >= payDialog.maxPollCount) {
                reportLongDefaults(AppUtils.unscramble("peaur_styl"), AppUtils.unscramble("pe__ssvmreateo_itylru"),
                    orderId = payDialog.payParam.orderId, eventScene = payDialog.payParam.payScene.name, targetUid = payDialog.payParam.targetUid,
                    productID = payDialog.payParam.productId, wtype = payDialog.payParam.wType, productType = payDialog.payParam.productType, pay_tag_id = payDialog.payParam.payTagId)
            } else {
                // The delay runs in the dialog's lifecycle scope, so a pending retry is cancelled
                // if the dialog is destroyed before it fires.
                payDialog.lifecycle.coroutineScope.launch { delay(payDialog.pollIntervalMs); payDialog.requestPayInfo() }
            }
        }

        // Used when the container outside the bottom bar is tapped; dismissAllowingStateLoss lets
        // the dismissal go through even after the host's state has been saved.
        fun dismissWithReport(payDialog: PayResultDialog) {
            payDialog.containerLayout?.setBackgroundResource(0)
            reportLongDefaults(AppUtils.unscramble("peaur_styl"), AppUtils.unscramble("pe_esl_crstloyua"),
                orderId = payDialog.payParam.orderId, eventScene = payDialog.payParam.payScene.name, targetUid = payDialog.payParam.targetUid,
                productID = payDialog.payParam.productId, wtype = payDialog.payParam.wType, pay_tag_id = payDialog.payParam.payTagId)
            payDialog.dismissAllowingStateLoss()
        }

        // The loading views are hidden and the status text shown before the activity check, so the
        // visibility switch happens even when the fragment is detached and the text and icon
        // updates are skipped.
        fun showPayResult(payDialog: PayResultDialog, isSuccess: Boolean) {
            UiUtils.setVisibleIfTrue(payDialog.loadingIndicator, false)
            UiUtils.setVisibleIfTrue(payDialog.loadingText, false)
            UiUtils.setVisibleIfTrue(payDialog.statusText, true)
            val ctx = payDialog.activity ?: return
            if (!isSuccess) {
                payDialog.statusText?.text = payDialog.getString(R.string.tq0)
                payDialog.statusText?.setTextColor(ContextCompat.getColor(ctx, R.color.cmv))
                val failDrawable = DrawableUtils.getDrawable(ctx, R.mipmap.m0y)
                if (failDrawable != null) {
                    payDialog.statusText?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, failDrawable, null, null)
                }
            } else {
                payDialog.statusText?.text = payDialog.getString(R.string.tq1)
                payDialog.statusText?.setTextColor(ContextCompat.getColor(ctx, R.color.cka))
                val successDrawable = DrawableUtils.getDrawable(ctx, R.mipmap.m0v)
                if (successDrawable != null) {
                    payDialog.statusText?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, successDrawable, null, null)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.m5n
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.setLayout(-1, -1)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.log(AppUtils.unscramble("HautyytiPAastlfvilecR"), AppUtils.unscramble("pe r tossrtlyaueyd"))
        // Runs in GlobalScope so the user info refresh continues after this dialog's lifecycle
        // scope is cancelled.
        GlobalScope.launch { UserSession.fetchUserInfo() }
        // Any product type other than type_coin, including type_vip, is posted as a VIP purchase.
        val finishEvent = PayFinishEvent(if (payParam.productType == "type_coin") ProductKind.Coin else ProductKind.Vip, paid)
        EventBus.post(finishEvent)
        if (paid && payParam.productId.contains(AppUtils.unscramble("once"), ignoreCase = false)) {
            UserSession.prefs.prefs.putBoolean(AppUtils.unscramble("karahsefyi_p_y_ts"), AppUtils.unscramble("1") == "0")
        }
        if (paid) {
            PurchaseTracker.trackSessionStart(payParam.oriPrice)
            UserSession.prefs.accountPrefs.put(true)
            val event = payParam.payScene
            // LiveRoomPay, LiveRoomVideo, LiveMeldeLor and PartyPartOpen always take the first
            // label; InfoVideo, ChatVideo, LiveRoomSendGift and Web take it only when
            // OfflineResourceUtils.isLiveMode() is true; every other scene takes the second.
            val pressureEvent = if (event == EventScene.LiveRoomPay || event == EventScene.LiveRoomVideo || (event == EventScene.InfoVideo && (OfflineResourceUtils.isLiveMode())) || (event == EventScene.ChatVideo && (OfflineResourceUtils.isLiveMode())) || (event == EventScene.LiveRoomSendGift && (OfflineResourceUtils.isLiveMode())) || (event == EventScene.Web && (OfflineResourceUtils.isLiveMode())) || event == EventScene.LiveMeldeLor || event == EventScene.PartyPartOpen) AppUtils.unscramble("ienids") else AppUtils.unscramble("odietsu")
            EventReporter.reportPressure(pressureEvent, payParam.productId, payParam.oriPrice, AppUtils.unscramble("UDS"), event.name)

            // On success the surrounding payment UI is closed too: a HalfPaymentActivity host is
            // finished, otherwise a parent PaymentDialog is dismissed, and other hosts are left
            // open.
            val activity = activity
            if (activity is HalfPaymentActivity) {
                activity?.finish()
            } else {
                val p = parentFragment
                if (p is PaymentDialog) { p.dismissAllowingStateLoss() }
            }
        } else {
            // Without a confirmed payment the server is told the order was closed unpaid; the call
            // runs in GlobalScope because the dialog's own scope is ending, and its results go
            // only to CancelHandler and PayErrorLogger.
            val orderService = RemoteServiceFactory.getService(OrderApi::class.java, true, true)
            val observable = toStateHolder(orderService.notifyUnpaidClose())
            observable.data.observe(null, CancelHandler)
            observable.error.observe(null, PayErrorLogger)
            observable.launch(GlobalScope)
        }
        reportLongDefaults(AppUtils.unscramble("peaur_styl"), AppUtils.unscramble("pe_eesearaatgl_p_ylvu"),
            orderId = payParam.orderId, eventScene = payParam.payScene.name, targetUid = payParam.targetUid, otherArgs = paid.toString(),
            productID = payParam.productId, wtype = payParam.wType, productType = payParam.productType, pay_tag_id = payParam.payTagId)
    }

    override fun setupData() { }

    override fun bindViews() {
        this.rootView?.let { rootView ->
            containerLayout = rootView.findViewById<FrameLayout>(R.id.kqr)
            bottomBar = rootView.findViewById<ConstraintLayout>(R.id.kc8)
            amountText = rootView.findViewById<TextView>(R.id.jqt)
            refreshButton = rootView.findViewById<TextView>(R.id.jp9)
            loadingIndicator = rootView.findViewById<ProgressBar>(R.id.ikd)
            statusText = rootView.findViewById<TextView>(R.id.jqy)
            loadingText = rootView.findViewById<TextView>(R.id.jcf)
        }
        // Shrink the container to the decor view's height once the dialog has been laid out
        val resetScope = lifecycle.coroutineScope
        resetScope.launch {
            delay(100)
            val decorHeight = dialog?.window?.decorView?.height ?: 0
            if (decorHeight > 0 && decorHeight < ScreenMetrics.screenHeight) {
                ViewHelper.setSize(containerLayout, ScreenMetrics.screenWidth, decorHeight)
            }
        }
        // Runs before the delayed block above, so the container starts at full screen size and is
        // only reduced later when the measured decor height is positive and smaller than the
        // screen.
        ViewHelper.setSize(containerLayout, ScreenMetrics.screenWidth, ScreenMetrics.screenHeight)
        val param = arguments?.getParcelable<PayParam>(AppUtils.unscramble("kar_apmp_ayye"))
        if (param != null) {
            Logger2.log(AppUtils.unscramble("HautyytiPAastlfvilecR"), AppUtils.unscramble("rteS= pnlaege,uecsayp") + param.payScene)
            payParam = param
            amountText?.text = param.amount
            reportLongDefaults(AppUtils.unscramble("peaur_styl"), AppUtils.unscramble("pe_auoswtr_lhys"),
                productID = payParam.productId, wtype = payParam.wType, pay_tag_id = payParam.payTagId)
            // An empty listener consumes taps on the bottom bar so they do not fall through to the
            // container, whose click dismisses the dialog.
            bottomBar?.setOnClickListener { }
            containerLayout?.setDebouncedClick { _: View -> dismissWithReport(this) }
            // Taps are ignored while a round is still running, meaning the loading indicator is
            // VISIBLE (0) and fewer than 12 polls have happened; otherwise the count, old status
            // and resultHandled are reset and the order is queried again.
            refreshButton?.setDebouncedClick { _: View ->
                if (loadingIndicator.visibility == 0 && pollCount < maxPollCount) { return@setDebouncedClick }
                loadingIndicator?.visibility = View.VISIBLE; loadingText?.visibility = View.VISIBLE
                pollCount = 0; UiUtils.setVisibleIfTrue(statusText, false); refreshButton?.isSelected = false
                resultHandled.set(false); requestPayInfo()
            }
            requestPayInfo()
        }
        (activity as? AppCompatActivity)?.let { ChatUtils.getJointService(PayService::class.java).onPayResult(it) }
        ViewHelper.startAnimation(bottomBar, R.anim.cz)
    }

    override fun initViews() { }

    /**
     * Picks the query by product type: type_vip goes through queryVipOrder with VipOrderCallback
     * and PayRetryCallback, and all others go through queryOrder with the inline handlers below;
     * both launch in the lifecycle scope and so stop with the dialog.
     */
    fun requestPayInfo() {
        if (payParam.productType == "type_vip") {
            val observable = toStateHolder(RemoteServiceFactory.getService(UploadCheckService::class.java, true, true).queryVipOrder(payParam.orderId))
            observable.data.observe(null, VipOrderCallback(this))
            observable.error.observe(null, PayRetryCallback(this))
            observable.launch(lifecycle.coroutineScope)
        } else {
            val observable = toStateHolder(RemoteServiceFactory.getService(UploadCheckService::class.java, true, true).queryOrder(payParam.orderId))
            // Status 2 is success and 3 is failure, each applied once through resultHandled, and
            // any other status schedules another poll; a null body neither finishes nor continues
            // polling.
            observable.data.observe(null) { t ->
                if (t != null) {
                    Logger2.log(AppUtils.unscramble("HautyytiPAastlfvilecR"), AppUtils.unscramble("pt aysuast ") + t.payStatus)
                    when (t.payStatus) {
                        2 -> {
                            if (resultHandled.compareAndSet(false, true)) {
                                paid = true
                                reportLongDefaults(AppUtils.unscramble("peaur_styl"), AppUtils.unscramble("pe_ylatrcu_uss"), orderId = payParam.orderId, eventScene = payParam.payScene.name, targetUid = payParam.targetUid, productType = payParam.productType, productID = payParam.productId,
                                    wtype = payParam.wType, oPrice = payParam.oriPrice, price = payParam.disPrice, pay_tag_id = payParam.payTagId)
                                showPayResult(this, true)
                            }
                        }
                        3 -> {
                            if (resultHandled.compareAndSet(false, true)) {
                                reportLongDefaults(AppUtils.unscramble("peaur_styl"), AppUtils.unscramble("pe_auisltr_layf"), orderId = payParam.orderId, eventScene = payParam.payScene.name, targetUid = payParam.targetUid, productType = payParam.productType,
                                    oPrice = payParam.oriPrice, price = payParam.disPrice, productID = payParam.productId,
                                    wtype = payParam.wType, pay_tag_id = payParam.payTagId)
                                showPayResult(this, false)
                            }
                        }
                        else -> pollPayResult(this)
                    }
                }
            }
            // A network error counts like a pending status and uses up one poll.
            observable.error.observe(null) { _ -> pollPayResult(this) }
            observable.launch(lifecycle.coroutineScope)
        }
    }
}
