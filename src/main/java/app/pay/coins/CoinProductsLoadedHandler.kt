/*
 * Handles each product result: it reports a load event, stores the data on the recharge view,
 * refreshes the product grid and calls the optional listener.
 */
package app.pay.coins

import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.util3.AppUtils.Companion.unscramble
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData

class CoinProductsLoadedHandler(val rechargeView: CoinRechargeView) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // The observed value is PayViewModel's Pair of the products and whether they came from the cache.
        val productsData = (value as Pair<*, *>).first as CoinProductsData
        // The event is reported before loading is cleared, so isFirstLoad is "true" for the first
        // result after construction and "false" for every later one.
        reportLongDefaults(
            unscramble("piadw_nwyo"),
            unscramble("pi_uuwptyw_nd_coacdosr"),
            rechargeView.currentScene().name,
            productType = unscramble("tcpniy_oe"),
            sessionId = rechargeView.sessionId,
            source = unscramble("cplega_al"),
            isFirstLoad = rechargeView.loading.toString(),
            payMethod = productsData.payMethod()
        )
        rechargeView.loading = false
        rechargeView.selectedData = productsData
        // The adapter already exists from the view's init, so this updates the same instance that
        // is bound to the RecyclerView.
        rechargeView.adapter.value.setNewData(productsData.coinProducts)
        rechargeView.onDataLoaded?.invoke(productsData)
    }
}
