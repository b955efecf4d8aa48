/*
 * Reconciles a fetched product list with the cached coin products held in a CoinProductsData. The
 * callback either swaps in the fetched list or flags cached entries as unusable. It then always
 * posts a ProductListUpdater on the main thread, carrying the same view model, data and
 * forceRefresh flag.
 */
package app.live.upload

import android.os.Handler
import android.os.Looper
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.model.pay.PayMethod
import com.normetra.app.live.lib_commons.services.pay.model.Product
import kotlin.jvm.internal.Lambda

internal class GooglePlayProductFilter(
    private val viewModel: PayViewModel,
    private val productsData: CoinProductsData,
    private val forceRefresh: Boolean
) : Lambda<kotlin.Unit>(1), Function1<List<Product?>, kotlin.Unit> {
    override fun invoke(it: List<Product?>) {
        val newPrices = it as List<Product>
        Logger2.log(AppUtils.unscramble("PeeilMVywdao"),AppUtils.unscramble("geuseucs sirsq  p=yezc")+it.size+AppUtils.unscramble(",eh=acc")+forceRefresh)

        val payMethods: List<PayMethod>? = productsData.payTypeDetail?.payMethods
        // With no pay methods or only one, the fetched list becomes the product list as is, and
        // gpUnUsable is cleared on the previous entries first.
        if (payMethods == null || payMethods.size <= 1) {
            //use google play data directly
            for (cp in productsData.coinProducts!!) {
                cp.gpUnUsable = false
            }
            productsData.coinProducts = newPrices
        } else {
            //no price data, disable google play
            if (newPrices.isEmpty()) {
                for (cp in productsData.coinProducts!!) {
                    cp.gpUnUsable = true
                }
            } else {
                val gp  = newPrices
                val allIds = ArrayList<String?>(gp.size)
                for (product in gp) {
                    allIds.add(product.productId)
                }
                for (cp in productsData.coinProducts!!) {
                    // Each cached product is flagged by whether its id is among the fetched ids:
                    // fetched ids [a, b] with cached a and c leave a usable and c flagged.
                    cp.gpUnUsable = !allIds.contains(cp.productId)
                }
                Logger2.log(AppUtils.unscramble("PeeilMVywdao"),AppUtils.unscramble("cno:mmo")+allIds.size)
            }
        }
        var e = System.currentTimeMillis()
        // postAtFrontOfQueue runs the update ahead of any messages already queued on the main
        // looper.
        Handler(Looper.getMainLooper())
            .postAtFrontOfQueue(
                ProductListUpdater(
                    viewModel = viewModel,
                    productsData = productsData,
                    forceRefresh = forceRefresh

                ))
    }
}
