/*
 * Fills the extra JSON for the product-load report, passed as a function to buildJson. It adds the
 * products that have a card type (only if there are any), the low-pay flag as a string and the
 * comma-joined product ids.
 */
package app.live.recharge

import com.google.gson.JsonObject
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.services.pay.model.Product
import util.StringCodec

class PayJsonBuilder(private val data: CoinProductsData, private val hasLowPay: Boolean) : (JsonObject) -> Unit {
    override fun invoke(b: JsonObject) {
        // Card products are joined using each Product's own toString.
        val cardProducts = arrayListOf<Product>().apply {
            data.coinProducts?.forEach {
                if (!it.cardType.isNullOrEmpty()) {
                    add(it)
                }
            }
        }
        if (cardProducts.isNotEmpty()) {
            b.addProperty(StringCodec.decode("vay_tce_dppri"),
                cardProducts.joinToString(StringCodec.decode(",")))
        }
        b.addProperty(StringCodec.decode("hople__swyat"), hasLowPay.toString())
        // Null coinProducts gives an empty string, and a null productId is written as "null".
        b.addProperty(StringCodec.decode("pcsut_dotirl"),
            data.coinProducts.orEmpty().joinToString(StringCodec.decode(",")) { it.productId.toString() })
    }
}
