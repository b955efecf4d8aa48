package com.normetra.app.live.lib_commons.model

import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import app.util3.AppUtils
import java.io.Serializable

/**
 * 传递给支付的参数
 * @param customCoins 充值的币数
 */
data class PaymentParamModel(
    val payTagId: String,
    val productId: String = "",
    val productsData: CoinProductsData,
    val payScene: EventScene = EventScene.UNKNOWN,
    val targetUid: String = "",
    val liveMeldeLorType: Int = 0,
    val productType: String = AppUtils.decode("tcpniy_oe"),   // 下单类型
    val wType: String = AppUtils.decode("cpiego_an"),
    val payActType: Int = 0,                        // 选择的支付方式
    val directPay: Boolean = false,                 // 是否直接跳转支付
    val callChannelId: String = "",
    var needPayInterruptEvent: Boolean = false,
    val couponId: String = "",                      // 优惠券ID
    var webScene: String = "",                      // h5的页面入口场景
    val customCoins: Int = 0,                       // 充值的币数
    val userStatus: Int = 0,                        // the user status that CoinRechargeDialog2 passes (AppUtils.getUserStatusEnum)
    val channel: String = "",                       // the app's channel (PaymentFlow.startPay passes AppInfo.channel())
    val isExchange: Boolean = false                 // set by PaymentFlow.startPay for the product it picks to cover a price
) : Serializable {

    /**
     * 根据商品ID查询该商品具体能获得多少币，找不到时返回 "null"
     */
    fun findDisplayCoins(): String {
        // An empty productId never matches, so the result is then always "null"; if several
        // products share the id, the first in list order wins.
        val findProduct = productsData.coinProducts?.find { productId.isNotEmpty() && it.productId == productId }
        val displayCoins = findProduct?.displayCoins
        // A null here becomes the text "null", not a Kotlin null, so callers must compare against
        // that string.
        return displayCoins.toString()
    }
}
