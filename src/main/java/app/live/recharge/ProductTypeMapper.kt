/*
 * Maps a Product to its productType value as a function object.
 */
package app.live.recharge

import com.normetra.app.live.lib_commons.services.pay.model.Product

private object ProductTypeMapper : (Product) -> Any? {
    override fun invoke(p1: Product): Any? {
        return p1.productType
    }
}
