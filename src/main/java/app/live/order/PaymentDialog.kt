package app.live.order

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.events4.reportLongDefaults
import app.util3.AppUtils
import com.normetra.app.live.internal.activity.pay.HalfPaymentActivity
import com.normetra.app.live.lib_commons.model.PaymentParamModel

/**
 * The checkout that PaymentFlow adds over a live room when the user config's directPay is on. It
 * hands the payment on to the half-window checkout (HalfPaymentActivity, whose order flow is
 * CoinCheckoutActivity's) with the products it was given, and closes once that page is open.
 */
class PaymentDialog : DialogFragment() {

    /** The products and scene PaymentFlow put in the arguments; null when none were given. */
    var productParams: PaymentParamModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No window of its own: the checkout page it opens is the one the user sees.
        showsDialog = false
        val params = arguments?.getSerializable(AppUtils.unscramble("kaymaepr_")) as? PaymentParamModel
        productParams = params
        if (params != null && savedInstanceState == null) {
            startActivity(Intent(requireContext(), HalfPaymentActivity::class.java).apply {
                putExtra(AppUtils.unscramble("kaymaepr_"), params)
            })
        }
        dismissAllowingStateLoss()
    }

    companion object {
        /** Reports the payment as finished, as the checkout page does, and closes the dialog. */
        @JvmStatic
        fun reportAndDismiss(dialog: PaymentDialog) {
            dialog.productParams?.let { params ->
                val products = params.productsData.coinProducts.orEmpty()
                val product = products.find { it.productId == params.productId } ?: products.firstOrNull()
                reportLongDefaults(
                    AppUtils.unscramble("pa_ypeag"), AppUtils.unscramble("paly_acpes_eog"), params.payScene.name,
                    (product?.fromCache ?: false).toString(), params.targetUid, productId = params.productId,
                    productType = params.productType, tagId = params.payTagId, wType = params.wType
                )
            }
            if (dialog.isAdded) dialog.dismissAllowingStateLoss()
        }
    }
}
