package app.live.recharge

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope

import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PaymentParamModel
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.services.pay.model.Product

import app.dispatch4.PlaceholderHolder
import app.main.home.ui.entry.PaySceneActivity

import app.util3.AppResources
import app.util3.AppUtils
import app.util3.CountdownTimers
import app.util3.Logger2
import app.util3.ToastUtils

import app.ui2.gone
import app.ui2.setMultiColorText
import app.ui2.visible
import app.live.room6.RoomStateHelper
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.storage.UiUtils
import app.storage.JsonUtils
import app.diagnostics.LogConfig2
import app.text.span.StrikethroughBuilder
import app.collections.selectProduct
import app.util.AppUtils as PayPhoneChecker
import app.events5.Subscribe as BindEventBus
import pay4.PayRequest

import org.greenrobot.eventbus.ThreadMode

/**
 * A pay dialog that shows one coin offer with its price, an optional struck-through coupon price
 * and a 120-second countdown. It closes through closeWithReport when the timer runs out, when the
 * close button is tapped, after a payment is started, or when a PlaceholderHolder event arrives.
 */
@BindEventBus
class MeldeLorDialog : BasePayDialog() {
    companion object {
        /**
         * Built by joining an unscrambled prefix to the class's simple name; PayClickListener uses
         * it as the log tag.
         */
        val TAG = AppUtils.unscramble("xhs-") + MeldeLorDialog::class.simpleName
    }

    /**
     * These lateinit views are assigned only in bindViews, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var coinsText: TextView
    private lateinit var timerText: TextView
    private lateinit var closeButton: ImageView
    private lateinit var payButton: TextView
    private lateinit var priceText: TextView
    private lateinit var couponPriceView: TextView
    /**
     * Set only by PayClickListener, right before the payment starts.
     */
    private var selectedProduct: Product? = null
    /**
     * Stays null until onProductLoaded runs; while it is null, a pay tap takes the "no product"
     * branch.
     */
    private var coinProductsData: CoinProductsData? = null
    /**
     * Only the first onProductLoaded report carries eventValue "true"; every later one carries
     * "false".
     */
    private var firstLoad = true

    override fun getLayoutId(): Int = R.layout.p46

    /**
     * rootView must be non-null here, or the run block is skipped and the first access to
     * coinsText throws. Views are looked up before super.bindViews(), and the open report, timer
     * and listeners are set up after it.
     */
    override fun bindViews() {
        rootView?.run {
            coinsText = findViewById(R.id.j_a)
            timerText = findViewById(R.id.j44)
            closeButton = findViewById(R.id.kyv)
            payButton = findViewById(R.id.jc1)
            findViewById<ConstraintLayout>(R.id.kbn)
            findViewById<TextView>(R.id.jgy)
            findViewById<ImageView>(R.id.kx2)
            priceText = findViewById(R.id.jcb)
            couponPriceView = findViewById(R.id.jbq)
        }
        super.bindViews()
        reportLongDefaults(
            AppUtils.unscramble("piadw_nwyo"),
            AppUtils.unscramble("pi_adonwww_ohys"),
            resourceId = scene.name,
            pageId = pageTag,
            msgId = AppUtils.unscramble("s_eegpe_ngdiavue"),
            extraInfo = JsonUtils.buildJson {
                // The key is added only for a non-empty link id, so otherwise extraInfo holds no
                // such property.
                if (payExtraInfo.directPayLinkId.isNotEmpty()) {
                    addProperty(AppUtils.unscramble("dt__eyi_nckaripidl"), payExtraInfo.directPayLinkId)
                }
            },
            source = AppUtils.unscramble("tcpniy_oe")
        )
        coinsText.setMultiColorText(R.color.cyn, R.color.cqr)
        // Ticks down from 120 seconds; the dialog closes once the time is up.
        CountdownTimers.launchFlowWithCallbacks(120, lifecycle.coroutineScope) { tick ->
            val seconds = tick as Int
            // A tick of zero or below closes the dialog and reports the close, and the timer text
            // is not updated for that tick.
            if (seconds <= 0) {
                closeWithReport()
            } else {
                val timeText = timerText
                // Ticks at or below 60 get the larger bold style with an icon. For example, 61
                // keeps the layout's look and 60 switches to the new style.
                if (seconds <= 60 && timeText.textSize != 18f) {
                    timeText.textSize = 18f
                    timeText.typeface = Typeface.DEFAULT_BOLD
                    timeText.setTextColor(AppResources.getColorInt(R.color.d3u))
                    timeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.n_m, 0, 0, 0)
                }
                // The text is refreshed on every positive tick, including the tick that restyles
                // it.
                timeText.text = UiUtils.formatSeconds(seconds)
            }
        }
        // Each listener keeps its own view and this dialog. It disables the view on a tap and
        // posts a task that re-enables it after 600 ms.
        closeButton.setOnClickListener(CloseClickListener(closeButton, this))
        payButton.setOnClickListener(PayClickListener(payButton, this))
    }

    override fun onViewReady() {
    }

    /**
     * Returns the same unscrambled value used as msgId in every report and as wType in the payment
     * parameters.
     */
    override fun getOrderId(): String {
        return AppUtils.unscramble("s_eegpe_ngdiavue")
    }

    /**
     * couponId is copied only when couponInfo is present; otherwise the request's couponId is left
     * as it was.
     */
    override fun configureRequest(request: PayRequest) {
        payExtraInfo.couponInfo?.let { coupon ->
            request.couponId = coupon.couponId
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through
        // dismissAllowingStateLoss in closeWithReport.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // In secondary mode the dim flag is cleared, so the content behind the dialog is not
        // darkened.
        if (RoomStateHelper.isSecondaryMode()) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductFresh(placeholderHolder: PlaceholderHolder) {
        // Any PlaceholderHolder event closes the dialog, whatever it contains. It is delivered on
        // the main thread because dismissal touches the UI.
        closeWithReport()
    }

    /**
     * The scene is assigned before delegating, so anything the base class does during
     * onViewCreated already sees LiveMeldeLor instead of the previous value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        scene = EventScene.LiveMeldeLor
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The close is reported on every call, and several paths call this method: the timer, the
     * close button, a successful pay tap and the event handler. dismissAllowingStateLoss lets the
     * dismissal go through even after the state has been saved.
     */
    fun closeWithReport() {
        dismissAllowingStateLoss()
        reportLongDefaults(
            AppUtils.unscramble("piadw_nwyo"),
            AppUtils.unscramble("pi_enl_cwswooyda"),
            resourceId = scene.name,
            pageId = pageTag,
            msgId = AppUtils.unscramble("s_eegpe_ngdiavue"),
            source = AppUtils.unscramble("tcpniy_oe")
        )

        // When the host activity is a PaySceneActivity, it is finished along with the dialog.
        if (activity is PaySceneActivity) {
            activity?.finish()
        }
    }

    /**
     * The load is reported before firstLoad is cleared, so the first report carries "true".
     */
    override fun onProductLoaded(data: CoinProductsData, fromNetwork: Boolean) {
        reportLongDefaults(
            AppUtils.unscramble("piadw_nwyo"),
            AppUtils.unscramble("pi_uuwptyw_nd_coacdosr"),
            resourceId = scene.name,
            pageId = pageTag,
            msgId = AppUtils.unscramble("s_eegpe_ngdiavue"),
            eventValue = firstLoad.toString(),
            diamondMeters = data.payMethod(),
            source = AppUtils.unscramble("tcpniy_oe")
        )
        firstLoad = false
        coinProductsData = data
        // coinProducts!! throws if the list is null. The shown offer is the first product whose
        // sevenPayGuide() returns true; if none matches, the texts keep their previous values.
        val product = data.coinProducts!!.firstOrNull { it.sevenPayGuide() }
        if (product != null) {
            coinsText.text = AppResources.getString(R.string.tzl, product.displayCoins)
            priceText.text = product.formatPriceText()
            // The coupon row is changed only when couponInfo exists; otherwise it keeps the
            // visibility the layout gave it.
            if (payExtraInfo.couponInfo != null) {
                // Both a positive cfRate and a non-empty couponId are needed to show the row.
                // couponId!! throws if couponId is null.
                if (product.cfRate > 0 && product.couponId!!.isNotEmpty()) {
                    couponPriceView.visible()
                    // The discounted price is opened as a segment, struck through and flushed, and
                    // then the builder's target is shown.
                    val builder = StrikethroughBuilder.Factory.create()
                    builder.startSegment(product.discountFormatPrice(product.cfRate))
                    builder.appendStrikethrough()
                    builder.flushSegment()
                    couponPriceView.text = builder.target
                } else {
                    couponPriceView.gone()
                }
            }
        }
    }

    private class CloseReenableTask(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }

    class CloseClickListener(private val closeView: ImageView, private val dialog: MeldeLorDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Disabling the view first means a second tap within 600 ms cannot call
            // closeWithReport again.
            closeView.isClickable = false
            dialog.closeWithReport()
            closeView.postDelayed(CloseReenableTask(closeView), 600L)
        }
    }

    private class PayReenableTask(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }

    class PayClickListener(private val payView: TextView, private val dialog: MeldeLorDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The view stays disabled for 600 ms, so a double tap does not start two payments.
            payView.isClickable = false
            reportLongDefaults(
                AppUtils.unscramble("piadw_nwyo"),
                AppUtils.unscramble("pi_knl_cwcwoiyda"),
                resourceId = dialog.scene.name,
                pageId = dialog.pageTag,
                msgId = AppUtils.unscramble("s_eegpe_ngdiavue"),
                source = AppUtils.unscramble("tcpniy_oe")
            )
            // The product to pay for comes from selectProduct over the loaded list, not from the
            // sevenPayGuide product shown in onProductLoaded. A null data object, a null list or
            // no selection all lead to the error branch.
            val product = dialog.coinProductsData?.coinProducts?.selectProduct()
            // On failure the dialog stays open: it logs an error, shows a long toast and sends an
            // error report.
            if (product == null) {
                Logger2.e(TAG, AppUtils.unscramble("oBnklulayinoiCaf Ptct"))
                ToastUtils.showLongRes(R.string.tmm)
                reportLongDefaults(
                    AppUtils.unscramble("piadw_nwyo"),
                    AppUtils.unscramble("pi_kowceywrnc__oardirl"),
                    resourceId = dialog.scene.name,
                    pageId = dialog.pageTag,
                    msgId = AppUtils.unscramble("s_eegpe_ngdiavue"),
                    extraInfo = AppUtils.unscramble("e_uuodlp_rnorrrtlc"),
                    source = AppUtils.unscramble("tcpniy_oe"),
                )
            } else {
                dialog.requireContext()
                PayPhoneChecker.checkPayPhone()
                // The extra log ids are set only for the NotEnoughGemsBannerByServer scene.
                if (dialog.scene == EventScene.NotEnoughGemsBannerByServer) {
                    LogConfig2.setIds(null, AppUtils.unscramble("cnedlla"), 1)
                }
                dialog.selectedProduct = product
                // platformId is the productId of the product that was just stored.
                val platformId = dialog.selectedProduct?.productId ?: AppUtils.unscramble("")
                val couponId = dialog.payExtraInfo.couponInfo?.couponId ?: AppUtils.unscramble("")
                dialog.viewModel.startPayment(
                    dialog.requireContext(),
                    PaymentParamModel(
                        dialog.pageTag,
                        platformId,
                        dialog.coinProductsData!!,
                        dialog.scene,
                        wType = AppUtils.unscramble("s_eegpe_ngdiavue"),
                        couponId = couponId
                    )
                )
                // The dialog closes as soon as startPayment has been handed the parameters.
                dialog.closeWithReport()
            }
            // Re-enabling is posted in both branches, so the button becomes clickable again 600 ms
            // after any tap.
            payView.postDelayed(PayReenableTask(payView), 600L)
        }
    }
}
