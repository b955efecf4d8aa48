/*
 * Shows the outcome of a payment described by the PayParam in the launching Intent. onInitViews
 * reads that PayParam, shows the amount, wires the buttons and starts queryOrder. queryOrder picks
 * the VIP or coin order query and hands the result or error to handler objects that receive this
 * activity. pollPayResult re-runs queryOrder every pollIntervalMillis until pollCount reaches
 * maxPollCount, and updateStatusView swaps the loading layout for a success or failure text.
 * payParam and paySucceeded are shared with releaseResources, which on teardown refreshes the
 * user, broadcasts a PayFinishEvent and either records the purchase or notifies the server of an
 * unpaid close.
 */
package app.live.pay.status

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import app.live.api.OrderApi
import app.live.api.UploadCheckService
import app.base.BaseActivity
import app.chat.compose.ChatUtils
import com.normetra.app.live.R
import com.normetra.app.live.internal.controller.PayParam
import com.normetra.app.live.lib_commons.model.pay.EventScene
import androidx.core.content.ContextCompat
import app.events5.EventBus
import app.pay.CoinPayResultHandler
import app.pay.FinishClickListener
import app.pay.NoOpClickListener
import app.pay.PayCloseHandler
import app.pay.PayErrorHandler
import app.pay.PayLogHandler
import app.pay.PayRefreshHandler
import app.pay.StatsClickListener
import app.pay.VipOrderResultHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network3.RemoteServiceFactory
import app.offline.support.OfflineResourceUtils
import app.reward.PurchaseTracker
import app.call.state.PayFinishEvent
import app.call.state.ProductKind
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.live.dispatch.toStateHolder
import pay4.PayService
import app.data.UserSession
import util.AppUtils
import app.util3.Logger2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 支付状态页：
 * - 入参通过 Intent 传入：PayParam
 * - 轮询间隔 5s，最多 12 次；达到上限后上报事件。
 */
class PayStatusActivity : BaseActivity() {
    lateinit var rootLayout: ConstraintLayout
    lateinit var titleView: TextView
    lateinit var primaryButton: TextView
    lateinit var secondaryButton: TextView
    lateinit var loadingLayout: LinearLayout
    lateinit var statusText: TextView
    /**
     * Only pollPayResult increments this. With maxPollCount 12, the twelfth call reports the
     * timeout event instead of querying, so at most 11 follow-up queries follow the first one from
     * onInitViews.
     */
    var pollCount = 0
    /**
     * releaseResources reads this to choose between the success path and the unpaid-close request,
     * and sends it in the PayFinishEvent. It starts false, so teardown takes the unpaid path
     * unless this is set to true first.
     */
    var paySucceeded = false
    val maxPollCount = 12
    val pollIntervalMillis = 5000L
    /**
     * This default instance stays until onInitViews replaces it with the Intent extra. If the
     * extra is absent, releaseResources still reads this default.
     */
    var payParam: PayParam = PayParam()
    val resultHandled = AtomicBoolean(false)

    override fun getLayoutId(): Int = R.layout.m5p

    override fun initPresenter() {
    }

    override fun onInitViews() {
        rootLayout = rootView.findViewById(R.id.kc8)
        titleView = rootView.findViewById(R.id.jqt)
        primaryButton = rootView.findViewById(R.id.jp9)
        secondaryButton = rootView.findViewById(R.id.jpa)
        rootView.findViewById<FrameLayout>(R.id.kp4)
        loadingLayout = rootView.findViewById(R.id.i9_)
        statusText = rootView.findViewById(R.id.jqy)

        // The untyped getParcelable is deprecated, hence the suppression. A missing bundle or
        // extra yields null, which skips all setup below, including the first query.
        @Suppress("DEPRECATION")
        val payParamIn = intent.extras?.getParcelable<PayParam>(AppUtils.unscramble("kar_apmp_ayye"))
        if (payParamIn != null) {
            Logger2.d(AppUtils.unscramble("PsolytoRnrCarluteel"),
                AppUtils.unscramble("rteS= pnlaege,uecsayp") + payParamIn.payScene)
            payParam = payParamIn
            titleView.text = payParam.amount
            reportLongDefaults(AppUtils.unscramble("peaur_styl"), AppUtils.unscramble("pe_auoswtr_lhys"), eventId = payParam.productId, payScene = payParam.payTagId, waitType = payParam.wType)
            rootLayout.setOnClickListener(NoOpClickListener())
            primaryButton.setOnClickListener(FinishClickListener(primaryButton, this))
            secondaryButton.setOnClickListener(StatsClickListener(secondaryButton, this))
            // This starts the first order query; later queries come only from pollPayResult.
            queryOrder()
        }
        // This call is made even when no PayParam arrived and no query was started.
        ChatUtils.getJointService(PayService::class.java).onPayResult(this)
    }

    override fun releaseResources() {
        super.releaseResources()
        Logger2.d(AppUtils.unscramble("PsolytoRnrCarluteel"), AppUtils.unscramble("pe r tossrtlyaueyd"))
        //刷新用户资料
        GlobalScope.launch {
            UserSession.fetchUserInfoWith(UserSession)
        }
        // 广播 VIP / Coins 支付结果
        EventBus.post(
            PayFinishEvent(
                if (payParam.productType == "type_coin") ProductKind.Coin else ProductKind.Vip,
                paySucceeded
            )
        )
        // The PayFinishEvent above maps only productType "type_coin" to Coin; every other type,
        // including "type_vip", is broadcast as Vip. The preference write below happens only on
        // success and only when productId contains the given text, matched case-sensitively.
        if (paySucceeded && payParam.productId.contains(AppUtils.unscramble("once"), false)) {
            UserSession.prefs.prefs.putBoolean(AppUtils.unscramble("karahsefyi_p_y_ts"), AppUtils.unscramble("1") == "0")
        }
        if (paySucceeded) {
            PurchaseTracker.trackSessionStart(payParam.oriPrice)
            UserSession.prefs.accountPrefs.put(true)
            val scene = payParam.payScene
            // LiveRoomPay, LiveRoomVideo, LiveMeldeLor and PartyPartOpen always take the first
            // key. InfoVideo, ChatVideo, LiveRoomSendGift and Web take it only when isLiveMode()
            // is true. Example: scene Web with isLiveMode() false falls to the else key.
            val pressureKey = when {
                scene == EventScene.LiveRoomPay ||
                    scene == EventScene.LiveRoomVideo ||
                    (scene == EventScene.InfoVideo && OfflineResourceUtils.isLiveMode()) ||
                    (scene == EventScene.ChatVideo && OfflineResourceUtils.isLiveMode()) ||
                    (scene == EventScene.LiveRoomSendGift && OfflineResourceUtils.isLiveMode()) ||
                    (scene == EventScene.Web && OfflineResourceUtils.isLiveMode()) ||
                    scene == EventScene.LiveMeldeLor ||
                    scene == EventScene.PartyPartOpen -> AppUtils.unscramble("ienids")
                else -> AppUtils.unscramble("odietsu")
            }
            EventReporter.reportPressure(pressureKey, payParam.productId, payParam.oriPrice, AppUtils.unscramble("UDS"), scene.name)
        } else {
            // This request is launched in the lifecycle scope, so it is cancelled once the
            // lifecycle reaches DESTROYED.
            val request = toStateHolder(RemoteServiceFactory.create(OrderApi::class.java, true, true).notifyUnpaidClose())
            request.error.observe(null, PayLogHandler)
            request.data.observe(null, PayErrorHandler)
            request.launch(lifecycle.coroutineScope)
        }
        // This event is reported on every teardown, success or not, with paySucceeded sent as
        // reserve1 text.
        reportLongDefaults(AppUtils.unscramble("peaur_styl"), AppUtils.unscramble("pe_eesearaatgl_p_ylvu"),
            scene = payParam.payScene.name, targetUid = payParam.targetUid, orderId = payParam.orderId,
            reserve1 = paySucceeded.toString(), eventId = payParam.productId, productType = payParam.productType,
            payScene = payParam.payTagId, waitType = payParam.wType)

    }

    /**
     * Only "type_vip" uses queryVipOrder; any other productType, coin or unknown, uses queryOrder.
     * Both read payParam.orderId, so onInitViews must set payParam first. Each launch is cancelled
     * with the activity lifecycle.
     */
    fun queryOrder() {
        if (payParam.productType == "type_vip") {
            val request = toStateHolder(RemoteServiceFactory.create(UploadCheckService::class.java, true, true).queryVipOrder(payParam.orderId))
            request.data.observe(null, VipOrderResultHandler(this))
            request.error.observe(null, PayCloseHandler(this))
            request.launch(lifecycle.coroutineScope)

        } else {
            val request = toStateHolder(RemoteServiceFactory.create(UploadCheckService::class.java, true, true).queryOrder(payParam.orderId))
            request.data.observe(null, CoinPayResultHandler(this))
            request.error.observe(null, PayRefreshHandler(presenter = this))
            request.launch(lifecycle.coroutineScope)

        }
    }

    companion object {
        /** The state constant that the Java click listeners read when they touch the companion. */
        const val INITIAL_STATE = 0

        @JvmStatic
        fun PayStatusActivity.updateStatusView(success: Boolean) {
            // This ends the loading state: the secondary button and loading layout are hidden
            // before the status text is shown.
            secondaryButton.visibility = View.INVISIBLE
            loadingLayout.visibility = View.GONE
            statusText.visibility = View.VISIBLE

            if (!success) {
                statusText.text = getString(R.string.tq0)
                statusText.setTextColor(ContextCompat.getColor(this, R.color.cmv))
                // The icon goes in the top slot of the relative compound drawables, above the
                // text, and is skipped when getDrawable returns null.
                com.normetra.lib.images.DrawableUtils.getDrawable(this, R.mipmap.m0y)?.let {
                    statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, it, null, null)
                }
            } else {
                statusText.text = getString(R.string.tq1)
                statusText.setTextColor(ContextCompat.getColor(this, R.color.cka))
                com.normetra.lib.images.DrawableUtils.getDrawable(this, R.mipmap.m0v)?.let {
                    statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, it, null, null)
                }
            }
        }

        @JvmStatic
        fun PayStatusActivity.pollPayResult() {
            // The count is raised before the check, so calls 1 to 11 schedule a query and call 12
            // reports and stops. Any later call also reports without querying.
            pollCount += 1
            if (pollCount >= maxPollCount) {
                reportLongDefaults(AppUtils.unscramble("peaur_styl"), AppUtils.unscramble("pe__ssvmreateo_itylru"),
                    scene = payParam.payScene.name,
                    targetUid = payParam.targetUid,
                    orderId = payParam.orderId,
                    eventId = payParam.productId,
                    productType = payParam.productType,
                    payScene = payParam.payTagId,
                    waitType = payParam.wType
                    )
                return
            }
            // The delay runs in the lifecycle scope, so a pending re-query is dropped if the
            // activity is destroyed during the wait.
            lifecycle.coroutineScope.launch {
                // 间隔后重新查询订单
                delay(pollIntervalMillis)
                queryOrder()
            }
        }
    }
}
