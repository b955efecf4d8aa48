/*
 * Shows a centered coin purchase dialog that offers a single product. The base dialog loads
 * products and calls onProductLoaded, which stores the product data, picks the first product,
 * renders its price into the label and closes the loading dialog. The pay button starts payment
 * only after that callback has set both the product data and the selected product. A click before
 * then logs the problem, shows a toast and reports a failure while the dialog stays open. Binding,
 * button clicks and product loading each send an analytics report tagged with the current scene
 * and page tag.
 */
package app.live.recharge

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PaymentParamModel
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.services.pay.model.Product
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.util.AppUtils
import app.live.room3.LivePipView
import app.util3.AppResources
import app.util3.Logger2
import util.StringDecoder
import app.util3.ToastUtils
import app.util3.ViewClicks

class CoinPurchaseDialog : BasePayDialog() {
    companion object {
        private const val DEFAULT_CODE: Int = 0
    }
    private var payButton: TextView? = null
    private var cancelButton: TextView? = null
    override fun getLayoutId(): Int = R.layout.pa2

    /**
     * Set by onProductLoaded and null until the first load completes, so any earlier pay click
     * takes the failure branch.
     */
    private var productsData: CoinProductsData? = null


    private var priceText: TextView? = null
    /**
     * True only until the first onProductLoaded call, so the load report marks just that first
     * load as the first one.
     */
    private var firstLoad = true
    /**
     * First entry of the loaded coin products, or null when that list is null or empty.
     */
    private var selectedProduct: Product? = null
    /**
     * The same value is sent as payActType when payment starts and returned from getPayType, so
     * the two always agree.
     */
    private val PayCompatTextView = 100

    override fun bindViews() {
        super.bindViews()
        cancelButton = rootView?.findViewById<TextView>(R.id.tvCancel)
        payButton = rootView?.findViewById<TextView>(R.id.jb0)
        priceText = rootView?.findViewById<TextView>(R.id.j6y)
        // Sends an analytics report as soon as the views are bound, including whether
        // picture-in-picture is running.
        reportLongDefaults(
            StringDecoder.decode("piadw_nwyo"), StringDecoder.decode("pi_adonwww_ohys"), scene.name,
            type = StringDecoder.decode("tv_c_uyekoeolpdni"),
            pageTag = pageTag,
            page = StringDecoder.decode("v_cgokileoeapdn_u"),
            pipMode = LivePipView.isPipStarted.toString()
        )
    }

    override fun setupData() {
        super.setupData()
        ViewClicks.onClick(cancelButton) { _ ->
            reportLongDefaults(
                StringDecoder.decode("piadw_nwyo"), StringDecoder.decode("pi_enl_cwswooyda"), scene.name,
                type = StringDecoder.decode("tv_c_uyekoeolpdni"),
                pageTag = pageTag,
                page = StringDecoder.decode("v_cgokileoeapdn_u")
            )
            // dismissAllowingStateLoss does not throw if the click arrives after the host has
            // saved its instance state.
            dismissAllowingStateLoss()
        }
        ViewClicks.onClick(payButton) { _ ->
            reportLongDefaults(
                StringDecoder.decode("piadw_nwyo"), StringDecoder.decode("pi_knl_cwcwoiyda"), scene.name,
                type = StringDecoder.decode("tv_c_uyekoeolpdni"),
                pageTag = pageTag,
                page = StringDecoder.decode("v_cgokileoeapdn_u"),
                pipMode = LivePipView.isPipStarted.toString()
            )
            // Both values are set only in onProductLoaded, so a click that comes before products
            // arrive falls through to the else branch.
            if (selectedProduct != null && productsData != null) {
                requireContext()
                AppUtils.checkPayPhone()
                // The non-null assertion on productsData depends on the null check above, and the
                // payment uses the id of the first product.
                viewModel.startPayment(requireContext(), PaymentParamModel(
                    payTagId = pageTag,
                    productId = selectedProduct?.productId ?: StringDecoder.decode(""),
                    productsData = productsData!!,
                    payScene = scene,
                    targetUid = sourceTag,
                    wType = StringDecoder.decode("cpiego_an"),
                    payActType = PayCompatTextView
                ))
                // The dialog closes as soon as payment starts and does not wait for the payment
                // result.
                dismissAllowingStateLoss()
            } else {
                // On the failure path the dialog stays open, so the user can tap again once the
                // products have loaded.
                Logger2.e(StringDecoder.decode("VUkiilygoaoDnoaPlecd"), StringDecoder.decode("oBnklulayinoiCaf Ptct"))
                ToastUtils.show(R.string.tmm)
                reportLongDefaults(
                    StringDecoder.decode("piadw_nwyo"), StringDecoder.decode("pi_kowceywrnc__oardirl"), scene.name,
                    reason = StringDecoder.decode("e_uuodlp_rnorrrtlc"),
                    type = StringDecoder.decode("tv_c_uyekoeolpdni"),
                    pageTag = pageTag,
                    page = StringDecoder.decode("v_cgokileoeapdn_u")
                )
            }
        }
    }


    override fun getThemeResId(): Int = 0

    /**
     * -2 equals WindowManager.LayoutParams.WRAP_CONTENT, so the window sizes itself to its
     * content; the height override uses the same value.
     */
    override fun getWindowWidth(): Int = -2

    override fun getWindowHeight(): Int = -2

    override fun getGravity(): Int = android.view.Gravity.CENTER

    override fun getOrderId() = StringDecoder.decode("v_cgokileoeapdn_u")

    override fun getPayType(): Int = PayCompatTextView


    /**
     * Called with the loaded product data, this reports the load together with the offer flag and
     * pay method, stores the data, selects the first product and writes its formatted price into
     * the label.
     */
    override fun onProductLoaded(coinProductsData: CoinProductsData, inAppOffer: Boolean) {
        reportLongDefaults(
            StringDecoder.decode("piadw_nwyo"), StringDecoder.decode("pi_uuwptyw_nd_coacdosr"), scene.name,
            value = inAppOffer.toString(),
            type = StringDecoder.decode("tv_c_uyekoeolpdni"),
            pageTag = pageTag,
            page = StringDecoder.decode("v_cgokileoeapdn_u"),
            isFirst = firstLoad.toString(),
            payMethod = coinProductsData.payMethod(),
            pipMode = LivePipView.isPipStarted.toString()
        )
        // Cleared after the report so that every later load reports isFirst as false.
        firstLoad = false
        productsData = coinProductsData
        // getOrNull avoids an exception on an empty or null list; in that case selectedProduct
        // becomes null and the price label is left as it was.
        val product = coinProductsData.coinProducts?.getOrNull(0)
        selectedProduct = product
        if (product != null) {
            val priceTextStr = product.formatPriceText()
            val strFormat = AppResources.getString(R.string.tp5, priceTextStr).orEmpty()
            val content = SpannableString(strFormat)
            // For example, with the string "Pay $0.99" and the price "$0.99", startIndex is 4 and
            // endIndex is 9, so only the price is colored.
            val startIndex = strFormat.indexOf(priceTextStr)
            val endIndex = priceTextStr.length + startIndex
            // When the price sits at index 0, or is not found and indexOf returns -1, no color
            // span is applied.
            if (startIndex > 0) {
                content.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecoder.decode("#100F8F"))),
                    startIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            priceText?.text = content
        }
        // Runs whether or not a product was found, so the loading dialog never stays up after this
        // callback.
        loadingDialog.dismiss()
    }
}
