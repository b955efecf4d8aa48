/*
 * Holds a Gson-deserialized coin product response with products, pay method details, display flags
 * and tips. Product lookups go through getProduct, and payMethod flattens the pay type detail into
 * one string.
 */
package com.normetra.app.live.lib_commons.model.pay

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.services.pay.model.Product
import java.io.Serializable

//获取金币产品响应
data class CoinProductsData(

    @SerializedName("reason")
    val reason: String = AppUtils.unscramble(""),

    @SerializedName("products")
    var coinProducts: List<Product>? = arrayListOf(),

    @SerializedName("pay_type_detail")
    val payTypeDetail: PayTypeDetail? = null,

    @SerializedName("is_show")
    var isShow: Boolean = false,

    @SerializedName("has_first_pay_product")
    var hasFirstPayProduct: Boolean = false,

    @SerializedName("pay_type_tips")
    var payTypeTips: String = AppUtils.unscramble(""),

    // What to do when the store returns no products: 0 (or absent) toasts on an empty list, 1 reports an order error
    @SerializedName("google_product_filter_strategy")
    val googleProductFilterStrategy: Int? = null,

    @SerializedName("doc")
    val doc: String? = null
) : Serializable {

    /** True when there are no coin products to show. */
    fun isNullOrEmpty() = coinProducts.isNullOrEmpty()

    /**
     * Returns null only when the list is null or empty; a position at or past the size falls back
     * to index 0, so pos 5 with 3 products gives the first product.
     */
    private fun getProduct(pos: Int): Product? {
        if (null != coinProducts && coinProducts!!.isNotEmpty()) {
            return if (pos >= coinProducts!!.size) coinProducts!![0] else coinProducts!![pos]
        }
        return null
    }

    /**
     * When there is no product, this yields the unscrambled default instead of null.
     */
    fun getProductId(pos: Int) = getProduct(pos)?.productId ?: AppUtils.unscramble("")

    /**
     * Each method becomes name_type_value, so a method named card with type 1 and value x gives
     * card_1_x; a missing detail or method list gives the unscrambled default.
     */
    fun payMethod(): String {
        return payTypeDetail?.run {
            this.payMethods?.joinToString(separator = AppUtils.unscramble(","), transform = {
                "${it.name}_${it.type}_${it.value}"
            })
        } ?: AppUtils.unscramble("")
    }
}
