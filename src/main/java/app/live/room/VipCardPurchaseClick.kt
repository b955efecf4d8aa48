/*
 * Buy button handler for the VIP card screen. It reports the tap, then does one of three things:
 * blocks a repeat new-user weekly card, starts a payment for the matching coin product, or reports
 * that no product matched. The card comes from the selected index of the card model. The product
 * is the first coin product with the same cardType, and it goes with the activity's page source
 * and scene into viewModel.startPayment.
 */
package app.live.room

import android.view.View
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import app.upload2.StatusViewUtils
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.VipCardActivity
import com.normetra.app.live.lib_commons.model.PaymentParamModel
import app.util.AppUtils as PayGuard

class VipCardPurchaseClick(val activity: VipCardActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        reportLongDefaults(
            AppUtils.unscramble("piadw_nwyo"),
            AppUtils.unscramble("pi_knl_cwcwoiyda"),
            activity.eventScene.name,
            null,
            null,
            null,
            null,
            null,
            null,
            AppUtils.unscramble("tvep_pyi"),
            null,
            null,
            activity.pageSource,
            null,
            null,
            AppUtils.unscramble("va_ppeig")
        )

        // A null model or list gives a null cardInfo; otherwise selectedIndex must be inside the
        // list, since get throws for an index outside it.
        val cardInfo = activity.cardModel?.monthlyCardList?.get(activity.selectedIndex)
        // Only the new-user weekly card is blocked, and only when it is already bought or the
        // activity is in repurchase mode. The toast appears only when it was bought. In both cases
        // no payment starts.
        if (cardInfo != null && (cardInfo.isPurchased || activity.isRepurchase) && cardInfo.cardType == "new_user_weekly_card") {
            reportLongDefaults(
                AppUtils.unscramble("piadw_nwyo"),
                AppUtils.unscramble("pi_kowceywrnc__oardirl"),
                activity.eventScene.name,
                null,
                null,
                null,
                AppUtils.unscramble("nlb__aywoutlo"),
                null,
                null,
                AppUtils.unscramble("tvep_pyi"),
                null,
                null,
                activity.pageSource,
                null,
                null,
                AppUtils.unscramble("va_ppeig")
            )
            if (cardInfo.isPurchased) {
                ToastUtils.showShort(StatusViewUtils.getString2(R.string.t1g))
            }
            return
        }

        val coinProducts = activity.coinProductsData
        // A missing card, missing product data or no cardType match leaves product null, which
        // ends in the report in the else branch below.
        val product = if (cardInfo != null && coinProducts != null) {
            val products = coinProducts.coinProducts
            products?.firstOrNull { it.cardType == cardInfo.cardType }
        } else null

        EventReporter.reportMlFromAlt(
            AppUtils.unscramble("cntnieou"),
            activity.eventScene.name,
            product?.cardType ?: AppUtils.unscramble("")
        )

        if (product != null) {
            PayGuard.checkPayPhone()
            Logger2.info(
                AppUtils.unscramble("xidvsai-AyrhtCpctVi"),
                AppUtils.unscramble("pc todiru d") + product.productId + AppUtils.unscramble(" der tac p y") + product.cardType
            )
            val viewModel = activity.viewModel
            val scene = activity.eventScene
            // A null productId does not stop the payment. coinProductsData was non-null when the
            // product was looked up in it, so the non-null assertion below relies on that lookup.
            val productId = product.productId ?: AppUtils.unscramble("")
            viewModel.startPayment(
                activity,
                PaymentParamModel(
                    activity.pageSource,
                    productId,
                    activity.coinProductsData!!,
                    scene,
                    AppUtils.unscramble(""),
                    0,
                    AppUtils.unscramble("tvep_pyi"),
                    AppUtils.unscramble("va_ppeig")
                )
            )
        } else {
            // This is the same report as in the blocked case but with a different reason string,
            // so the two outcomes can be told apart.
            reportLongDefaults(
                AppUtils.unscramble("piadw_nwyo"),
                AppUtils.unscramble("pi_kowceywrnc__oardirl"),
                activity.eventScene.name,
                null,
                null,
                null,
                AppUtils.unscramble("e_uuodlp_rnorrrtlc"),
                null,
                null,
                AppUtils.unscramble("tvep_pyi"),
                null,
                null,
                activity.pageSource,
                null,
                null,
                AppUtils.unscramble("va_ppeig")
            )
        }
    }
}
