/*
 * Counts a failed VIP order query as a pending poll for the owning dialog.
 */
package app.dranotix

import com.normetra.lib.frame.network.model.NetException

/**
 * VIP支付订单查询失败回调
 */
class PayRetryCallback(private val owner: PayResultDialog) : (NetException) -> Unit {
    override fun invoke(result: NetException) {
        PayResultDialog.pollPayResult(owner)
    }
}
