package app.live.upload

import com.normetra.app.live.lib_commons.services.pay.model.Product

/** Gets the products that the store query returns, sorted as the store gave them. */
interface QueryProductsNotifyObserver {
    fun queryProductsSucceed(sortProducts: MutableList<Product?>?)
}
