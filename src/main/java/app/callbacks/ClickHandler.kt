package app.callbacks

import android.view.View
import app.adapter.BaseAdapter
import app.pay.coins.CoinRechargeView
import app.util3.AppUtils.Companion.unscramble
import com.normetra.app.live.lib_commons.model.PaymentParamModel
import com.normetra.app.live.lib_commons.services.pay.model.Product

/**
 * The in-call recharge grid's item click (CoinRechargeView, kind 7): pays for the tapped product
 * through the view's PayViewModel, in the call's channel. Nothing is paid before the products
 * have loaded.
 */
class ClickHandler(private val rechargeView: CoinRechargeView, private val kind: Int) : BaseAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseAdapter<*>, view: View, position: Int) {
        val product = adapter.getItem(position) as? Product ?: return
        val productsData = rechargeView.selectedData ?: return
        rechargeView.payViewModel.startPayment(
            rechargeView.activity,
            PaymentParamModel(
                payTagId = rechargeView.sessionId,
                productId = product.productId ?: unscramble(""),
                productsData = productsData,
                payScene = rechargeView.currentScene(),
                wType = unscramble("cplega_al"),
                callChannelId = rechargeView.channel
            )
        )
    }
}
