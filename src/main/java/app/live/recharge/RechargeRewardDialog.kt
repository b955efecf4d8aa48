/*
 * Shows a non-cancelable recharge reward dialog that offers a single coin product together with up
 * to three rewards and a countdown. The reward info arrives through the fragment arguments in
 * onCreate. When products load, onProductLoaded wraps the first one in a PayProductHolder and
 * fills in the price, coin and reward views. The pay listener reads the product from that holder,
 * so a tap before products arrive leads to a toast and a failure report instead of a payment. Both
 * click listeners turn off their button while they handle a tap and turn it back on after 600 ms,
 * which blocks rapid repeated taps.
 */
package app.live.recharge

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PaymentParamModel
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.services.pay.model.Product
import com.normetra.app.live.live.data.RechargeRewardInfo
import app.analytics2.EventBuilder
import app.events5.Subscribe
import app.diagnostics.LogConfig2
import app.events4.EventReporter
import app.events4.reportLongDefaults
import font.FontLoaderImpl
import meldelor.MeldeLorManager
import app.util.AppUtils
import app.live.model4.PayProductHolder
import app.log.Reporter
import rewards.RewardAdapter
import app.live.room6.RoomStateHelper
import app.lifecycle.LifecycleScopes
import app.storage.UiUtils
import util.FlowCollect
import app.util3.Logger2
import util.StringDecoder
import app.util3.ToastUtils

@Subscribe
class RechargeRewardDialog : BasePayDialog() {
    companion object {
        private const val DEFAULT_INDEX: Int = 0
    }
    override fun getLayoutId(): Int = R.layout.p4o
    private var rewardInfo: RechargeRewardInfo? = null
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the adapter must first be accessed on one
     * thread, which here is the main thread in onProductLoaded.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        RewardAdapter()
    }

    private lateinit var rewardList: RecyclerView
    private lateinit var priceText: TextView
    private lateinit var coinsText: TextView
    private var productsData: CoinProductsData? = null
    /**
     * Stays null until a load returns a non-empty product list; the pay listener treats a null
     * holder or product as "not loaded".
     */
    private var productHolder: PayProductHolder? = null
    private var selectedProduct: Product? = null
    private var firstLoad = true
    private lateinit var balanceText: TextView
    private lateinit var closeButton: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog do not dismiss it, so the close button is the
        // only way to close it.
        isCancelable = false
        rewardInfo = arguments?.getParcelable(StringDecoder.decode("rdo_wfneria"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // In secondary mode the dim behind the dialog is removed, which leaves the content
        // underneath fully visible.
        if (RoomStateHelper.isSecondaryMode()) {
            dialog?.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    class CloseClickListener(private val target: ImageView, private val owner: RechargeRewardDialog) : View.OnClickListener {
        internal class ReenableRunnable(private val target: View) : Runnable {
            override fun run() { target.isClickable = true }
        }
        /**
         * The button is made unclickable before the dialog closes and is re-enabled 600 ms later
         * through a post on the same view, which stops a double tap from running the close logic
         * twice.
         */
        override fun onClick(v: View) {
            val self = target
            self.isClickable = false
            reportLongDefaults(
                StringDecoder.decode("piadw_nwyo"), StringDecoder.decode("pi_enl_cwswooyda"), owner.scene.name,
                type = StringDecoder.decode("tcpniy_oe"),
                pageTag = owner.pageTag,
                page = StringDecoder.decode("rrahpae_egcge")
            )
            // When the dialog is hosted by its own activity, that activity is finished; otherwise
            // only the dialog is dismissed.
            if (MeldeLorManager.showInActivity) {
                (owner.context as FragmentActivity).finish()
            } else {
                owner.dismissAllowingStateLoss()
            }
            self.postDelayed(ReenableRunnable(self), 600L)
        }
    }

    override fun bindViews() {
        val root = rootView
        // The lateinit views are assigned only when rootView exists; without it, the listener
        // setup below would throw UninitializedPropertyAccessException.
        if (root != null) {
            balanceText = root.findViewById<TextView>(R.id.j44)
            closeButton = root.findViewById<ImageView>(R.id.kyv)
            priceText = root.findViewById<TextView>(R.id.ji3)
            coinsText = root.findViewById<TextView>(R.id.j6j)
            root.findViewById<TextView>(R.id.ji2)
            rewardList = root.findViewById<RecyclerView>(R.id.iti)
        }
        reportLongDefaults(
            StringDecoder.decode("piadw_nwyo"), StringDecoder.decode("pi_adonwww_ohys"), scene.name,
            type = StringDecoder.decode("tcpniy_oe"),
            pageTag = pageTag,
            page = StringDecoder.decode("rrahpae_egcge")
        )
        EventReporter.reportViewEvent()
        // show the remaining gift bag time
        FlowCollect.collectIn(MeldeLorManager.countdownFlow, LifecycleScopes.of(viewLifecycleOwner), { seconds: Int ->
            balanceText.text = UiUtils.formatSeconds(seconds)
        })
        closeButton.setOnClickListener(CloseClickListener(closeButton, this))
        priceText.setOnClickListener(PayClickListener(priceText, this))
    }

    class PayClickListener(private val target: TextView, private val owner: RechargeRewardDialog) : View.OnClickListener {
        internal class PayReenableRunnable(private val target: View) : Runnable {
            override fun run() { target.isClickable = true }
        }
        /**
         * Reports the tap, then either starts payment for the loaded product or shows the failure
         * toast and report; the click event flush and the 600 ms re-enable run in both cases.
         */
        override fun onClick(v: View) {
            val self = target
            self.isClickable = false
            reportLongDefaults(
                StringDecoder.decode("piadw_nwyo"), StringDecoder.decode("pi_knl_cwcwoiyda"), owner.scene.name,
                type = StringDecoder.decode("tcpniy_oe"),
                pageTag = owner.pageTag,
                page = StringDecoder.decode("rrahpae_egcge")
            )
            // A null product here means onProductLoaded has not yet delivered a non-empty list.
            val product = owner.productHolder?.product
            if (product == null) {
                Logger2.e(StringDecoder.decode("RrwiFeheaaeRlmgDnaregdacrgto"), StringDecoder.decode("oBnklulayinoiCaf Ptct"))
                ToastUtils.show(R.string.tmm)
                reportLongDefaults(
                    StringDecoder.decode("piadw_nwyo"), StringDecoder.decode("pi_kowceywrnc__oardirl"), owner.scene.name,
                    reason = StringDecoder.decode("e_uuodlp_rnorrrtlc"),
                    type = StringDecoder.decode("tcpniy_oe"),
                    pageTag = owner.pageTag,
                    page = StringDecoder.decode("rrahpae_egcge")
                )
            } else {
                owner.requireContext()
                AppUtils.checkPayPhone()
                if (owner.scene == EventScene.NotEnoughGemsBannerByServer) {
                    LogConfig2.setIds(null, StringDecoder.decode("cnedlla"), 1)
                }
                // The non-null assertion on productsData holds because productHolder is only set
                // after productsData in onProductLoaded.
                owner.selectedProduct = product
                owner.viewModel.startPayment(owner.requireContext(), PaymentParamModel(
                    payTagId = owner.pageTag,
                    productId = owner.selectedProduct?.productId ?: StringDecoder.decode(""),
                    productsData = owner.productsData!!,
                    payScene = owner.scene,
                    liveMeldeLorType = if (owner.rewardInfo?.hadConsumed != false) 2 else 1,
                    wType = StringDecoder.decode("rrahpae_egcge")
                ))
            }
            // This event is flushed whether or not the payment was started.
            val event = EventBuilder(StringDecoder.decode("rre_c_dhwyreregaaap"))
            event.put(StringDecoder.decode("ssttua"), StringDecoder.decode("clcki"))
            Reporter.Defaults.flush(event, false, 3)
            self.postDelayed(PayReenableRunnable(self), 600L)
        }
    }

    override fun onViewReady() {
    }

    override fun getOrderId() = StringDecoder.decode("rrahpae_egcge")

    /**
     * scene is assigned before the base onViewCreated runs, so base setup and the bind-time
     * reports already see LiveMeldeLor.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super so base setup and reports see LiveMeldeLor.
        scene = EventScene.LiveMeldeLor
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Reports the load, stores the product data, and when the product list is non-empty fills the
     * price, coin and reward views from the first product, then applies the font to the price.
     */
    override fun onProductLoaded(coinProductsData: CoinProductsData, inAppOffer: Boolean) {
        reportLongDefaults(
            StringDecoder.decode("piadw_nwyo"), StringDecoder.decode("pi_uuwptyw_nd_coacdosr"), scene.name,
            type = StringDecoder.decode("tcpniy_oe"),
            pageTag = pageTag,
            page = StringDecoder.decode("rrahpae_egcge"),
            isFirst = firstLoad.toString(),
            payMethod = coinProductsData.payMethod()
        )
        firstLoad = false
        productsData = coinProductsData
        val coinProducts = coinProductsData.coinProducts

        // With a null or empty list, the method returns before productHolder is set, so the pay
        // button keeps taking its failure branch.
        if (coinProducts.isNullOrEmpty()) return

        productHolder = PayProductHolder().apply { product = coinProducts[DEFAULT_INDEX] }
        val product = productHolder?.product
        if (product != null) {
            priceText.text = product.formatPriceText()
            coinsText.text = product.displayCoins.toString()
        }


        val data = rewardInfo
        if (data != null) {
            // The rewards are shown in a grid with three columns, which matches the limit of three
            // items passed to the adapter.
            rewardList.layoutManager = GridLayoutManager(requireActivity(), 3)
            rewardList.adapter = adapter
            val rewards = data.rewardList ?: emptyList()
            // A list of 5 rewards is trimmed to its first 3, while a list of 2 is shown whole; a
            // null reward list shows nothing.
            adapter.setNewData(if (rewards.size > 3) rewards.subList(0, 3) else rewards)
        }

        // The font is applied only after a successful load, because an empty list returns earlier.
        FontLoaderImpl.applyFont(priceText)
    }
}
