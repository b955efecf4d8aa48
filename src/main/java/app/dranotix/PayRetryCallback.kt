package app.dranotix

import com.normetra.lib.frame.network.model.NetException as BannerLoadResult

/**
 * VIP支付订单查询失败回调
 */
class PayRetryCallback(private val owner: PayResultDialog) : (BannerLoadResult) -> Unit {
    /**
     * Any VIP query error counts as one poll toward the limit.
     */
    override fun invoke(result: BannerLoadResult) {
        PayResultDialog.pollPayResult(owner)
    }
}
