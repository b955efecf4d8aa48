/*
 * Shows a promotion dialog for one VIP card type. It reads the card type, source page, a promotion
 * JSON and a launch flag from the fragment arguments. When the base class delivers the product
 * list, it finds the product with that card type and fills the amount, reward and price views from
 * that product and the parsed promotion. If no product matches or binding throws, the dialog
 * dismisses itself and finishes a hosting PaySceneActivity. A pay tap reports the tap and starts
 * payment through the view model unless the source page is "vip_page", then dismisses the same
 * way.
 */
package app.live.recharge

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.diagnostics.LogConfig2
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.main.home.ui.entry.PaySceneActivity
import app.live.room6.RoomStateHelper
import app.prefs2.JsonUtil
import app.util3.Logger2
import app.util3.StringDecoder
import app.util3.ToastUtils as ToastUtils2
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.DialogDismissListener2
import com.normetra.app.live.lib_commons.model.PaymentParamModel
import com.normetra.app.live.lib_commons.model.VipCardPromotion
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.services.pay.model.Product

/**
 * State flows from onCreate (arguments) and bindViews (views) into onProductLoaded, which fills
 * selectedProduct and productsData for PurchaseClickListener. A tap before any product has loaded
 * finds both null and takes the error branch, unless the source page is "vip_page".
 */
class VipPromotionDialog : BasePayDialog() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    private var amountText: TextView? = null
    private var instantRewardText: TextView? = null
    private var priceText: TextView? = null
    private var originalPriceText: TextView? = null
    private var priceContainer: View? = null
    private var payButton: View? = null
    private var closeButton: View? = null
    private var productsData: CoinProductsData? = null
    /**
     * True until the first onProductLoaded call, so only that call reports a first-load value of
     * "true"; every later call reports "false".
     */
    private var firstBind = true
    private val promotionPageTag = StringDecoder.decode("rpep_oopcu")
    /**
     * cardType, sourcePage and autoLaunch are public because PurchaseClickListener reads them;
     * onCreate overwrites all three from the arguments.
     */
    var cardType = StringDecoder.decode("")
    var sourcePage = StringDecoder.decode("")
    private var promotionJson = StringDecoder.decode("")
    var autoLaunch = true

    override fun getLayoutId() = R.layout.p6w

    /**
     * Set by onProductLoaded to the matching product, or to null when nothing matches or binding
     * throws; each later load replaces it.
     */
    private var selectedProduct: Product? = null

    override fun getTrackingName(): String = StringDecoder.decode("tvep_pyi")

    /**
     * Every access re-applies setCanceledOnTouchOutside(true), including the access at the end of
     * bindViews; it returns null while no dialog exists.
     */
    override fun getDialog(): Dialog? = super.getDialog()?.apply { this.setCanceledOnTouchOutside(true) }

    override fun bindViews() {
        rootView?.apply {
            originalPriceText = findViewById(R.id.jfo)
            payButton = findViewById(R.id.jr4)
            amountText = findViewById(R.id.jm_)
            instantRewardText = findViewById(R.id.jad)
            priceText = findViewById(R.id.j_p)
            findViewById<TextView>(R.id.jgy)
            findViewById<TextView>(R.id.jft)
            priceContainer = findViewById(R.id.jtl)
            closeButton = findViewById(R.id.jrs)
            findViewById<ImageView>(R.id.kvb)
            findViewById<ImageView>(R.id.i3k)
        }
        reportLongDefaults(
            StringDecoder.decode("piadw_nwyo"),
            StringDecoder.decode("pi_adonwww_ohys"),
            sceneName = scene.name,
            trackCode = StringDecoder.decode("tvep_pyi"),
            pageTag = sourceTag,
            orderId = StringDecoder.decode("mlrghdoceatapn__y")
        )
        // OR-ing in the strike-through flag keeps every paint flag the view already had and only
        // adds the line through the original price.
        originalPriceText?.apply { this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        // The argument is evaluated only when the safe call goes ahead, so payButton!! runs only
        // after payButton was seen to be non-null.
        payButton?.setOnClickListener(PurchaseClickListener(payButton!!, this))
        getDialog()?.setOnDismissListener(DialogDismissListener2(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        cardType = arguments?.getString(StringDecoder.decode("ctrepa_yd")) ?: StringDecoder.decode("")
        sourcePage = arguments?.getString(StringDecoder.decode("from")) ?: StringDecoder.decode("")
        promotionJson = arguments?.getString(StringDecoder.decode("etx")) ?: StringDecoder.decode("")
        // Comparing with true turns a missing bundle or key into false, so a dialog created
        // without arguments ends up with autoLaunch false despite the true initializer.
        autoLaunch = arguments?.getBoolean(StringDecoder.decode("vaegcci_er_rapdhr")) == true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the layout's own drawing visible around the
        // dialog content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (RoomStateHelper.isSecondaryMode()) {
            dialog?.window?.clearFlags(2)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The scene is assigned before the super call, so it is already in place while
        // super.onViewCreated runs and in every later report that reads scene.name.
        scene = EventScene.MONTHLY_CARD_RECOMMEND
        LogConfig2.setIds(promotionPageTag, null, 2)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getOrderId(): String = StringDecoder.decode("mlrghdoceatapn__y")

    /**
     * fromCache only decides whether the show event is reported; the views are filled the same way
     * for cached and fresh data.
     */
    public override fun onProductLoaded(data: CoinProductsData, fromCache: Boolean) {
        reportLongDefaults(
            StringDecoder.decode("piadw_nwyo"),
            StringDecoder.decode("pi_uuwptyw_nd_coacdosr"),
            sceneName = scene.name,
            trackCode = StringDecoder.decode("tvep_pyi"),
            pageTag = sourceTag,
            orderId = StringDecoder.decode("mlrghdoceatapn__y"),
            isFirstLoad = firstBind.toString(),
            payMethod = data.payMethod()
        )
        firstBind = false
        productsData = data
        try {
            Logger2.d(
                StringDecoder.decode("MldmDgmnaoirtCmleyeFtcarahoeonRdgn"),
                StringDecoder.decode("rmva ep m e =iodrcdcn") + cardType
            )
            val promotion = JsonUtil.gson.fromJson(
                promotionJson,
                VipCardPromotion::class.java
            )
            // find returns the first match, so if two products share a cardType, the earlier one
            // in the list is shown and later paid for.
            selectedProduct = productsData?.coinProducts?.find { it.cardType == cardType }
            if (selectedProduct != null) {
                amountText?.text = promotion.amount.toString()
                instantRewardText?.text = promotion.instantRewardAmount.toString()
                priceText?.text = selectedProduct?.formatPriceText()
                originalPriceText?.text = selectedProduct?.formatDiscountAmountText()
                if (fromCache) {
                    EventReporter.reportMlFrom(
                        StringDecoder.decode("show"),
                        StringDecoder.decode(if (autoLaunch) "mlrcey_rhroagdtahnce_" else "nlhorg_ecamerra"),
                        cardType
                    )
                }
            } else {
                Logger2.d(
                    StringDecoder.decode("MldmDgmnaoirtCmleyeFtcarahoeonRdgn"),
                    StringDecoder.decode("conpdnfiun ot av rdipt c")
                )
                // Without a matching product there is nothing to show or pay for, so the dialog
                // closes; a PaySceneActivity host is finished too, and any other host stays open.
                dismissAllowingStateLoss()
                if (activity is PaySceneActivity) {
                    activity?.finish()
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing promotionJson or from reading the parsed promotion's
            // fields ends here.
            Logger2.d(
                StringDecoder.decode("MldmDgmnaoirtCmleyeFtcarahoeonRdgn"),
                StringDecoder.decode("pct:ueri sdreoLnt") + e.message
            )
            // Clearing selectedProduct means a tap that still arrives takes the error branch
            // instead of paying for a product bound before the failure.
            selectedProduct = null
            dismissAllowingStateLoss()
            if (activity is PaySceneActivity) {
                activity?.finish()
            }
        }
    }

    class PurchaseClickListener(
        private val payView: View,
        private val dialog: VipPromotionDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Disabling the view first drops repeated taps until ClickableRestorer runs, so one
            // tap starts at most one payment.
            payView.isClickable = false
            EventReporter.reportMlFrom(
                StringDecoder.decode("rrhcaeeg"),
                StringDecoder.decode(if (dialog.autoLaunch) "mlrcey_rhroagdtahnce_" else "nlhorg_ecamerra"),
                dialog.cardType
            )
            // The comparison is exact and case-sensitive; when the source page equals "vip_page",
            // the listener reports nothing more and only dismisses.
            if (dialog.sourcePage != "vip_page") {
                reportLongDefaults(
                    StringDecoder.decode("piadw_nwyo"),
                    StringDecoder.decode("pi_knl_cwcwoiyda"),
                    sceneName = dialog.scene.name,
                    trackCode = StringDecoder.decode("tvep_pyi"),
                    pageTag = dialog.sourceTag,
                    orderId = StringDecoder.decode("mlrghdoceatapn__y")
                )
                // The payment block runs only when both selectedProduct and productsData are
                // non-null. If either is null, the let chain yields null and the run branch shows
                // the toast and reports the error instead.
                dialog.selectedProduct?.let {
                    dialog.requireContext()
                    app.util.AppUtils.checkPayPhone()
                    dialog.productsData?.let { data ->
                        dialog.getViewModel().startPayment(
                            dialog.requireContext(),
                            PaymentParamModel(
                                payTagId = dialog.sourceTag,
                                productId = dialog.selectedProduct?.productId ?: StringDecoder.decode(""),
                                productsData = data,
                                payScene = dialog.scene,
                                wType = StringDecoder.decode("mlrghdoceatapn__y"),
                                productType = StringDecoder.decode("tvep_pyi")
                            )
                        )
                        // The dialog and a PaySceneActivity host close as soon as startPayment
                        // returns, whatever the payment outcome.
                        dialog.dismissAllowingStateLoss()
                        if (dialog.activity is PaySceneActivity) {
                            dialog.activity?.finish()
                        }
                    }
                } ?: run {
                    // No selected product or no product data to pay with
                    Logger2.e(
                        StringDecoder.decode("MldmDgmnaoirtCmleyeFtcarahoeonRdgn"),
                        StringDecoder.decode("oBnklhd=lulatunaCip Piwcnc uory lit ttfo ")
                    )
                    ToastUtils2.showLongRes(R.string.tmm)
                    reportLongDefaults(
                        StringDecoder.decode("piadw_nwyo"),
                        StringDecoder.decode("pi_kowceywrnc__oardirl"),
                        sceneName = dialog.scene.name,
                        errorCode = StringDecoder.decode("e_uuodlp_rnorrrtlc"),
                        trackCode = StringDecoder.decode("tvep_pyi"),
                        pageTag = dialog.sourceTag,
                        orderId = StringDecoder.decode("mlrghdoceatapn__y")
                    )
                }
            }
            // This runs on every path, including "vip_page" and the error branch, so no tap leaves
            // the dialog open.
            dialog.dismissAllowingStateLoss()
            if (dialog.activity is PaySceneActivity) {
                dialog.activity?.finish()
            }
            // The view becomes clickable again 600 ms after the tap; taps in that window are
            // ignored.
            payView.postDelayed(ClickableRestorer(payView), 600L)
        }
        /**
         * Holds only the view, and run just re-enables clicks; it is posted through postDelayed,
         * so it runs on that view's message queue.
         */
        class ClickableRestorer(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }
}
