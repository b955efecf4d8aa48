package util

import app.util3.Logger2
import kotlinx.coroutines.CoroutineScope

/**
 * Billing stand-in (the store's billing service is not rebuilt, see the README): looks up the
 * store's local price of a product for the recharge dialog, and calls onReady with the product id
 * once that price is known (common.localPriceText then reads it). No store answers here, so no
 * price becomes known and onReady is not called: the dialog keeps the prices that the server sent.
 */
object PriceQuery {
    @JvmStatic
    fun query(productId: Int, scope: CoroutineScope, onReady: (Int) -> Unit) {
        Logger2.d(PriceQuery::class.java.simpleName, "no store price for product $productId")
    }
}
