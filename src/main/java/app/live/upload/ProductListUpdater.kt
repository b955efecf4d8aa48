package app.live.upload

import com.normetra.app.live.lib_commons.model.pay.CoinProductsData

/**
 * Hands the coin products, once GooglePlayProductFilter has flagged what the store cannot sell, to
 * the pay screen's observers. Runs on the main thread, where setValue is allowed.
 */
internal class ProductListUpdater(
    private val viewModel: PayViewModel,
    private val productsData: CoinProductsData,
    private val forceRefresh: Boolean
) : Runnable {
    override fun run() {
        viewModel.productsResultLiveData.value = Pair(productsData, forceRefresh)
    }
}
