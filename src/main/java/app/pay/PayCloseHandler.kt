/*
 * Ignores the NetException it receives and asks the given activity to poll the payment result
 * again.
 */
package app.pay

import app.live.pay.status.PayStatusActivity
import app.live.pay.status.PayStatusActivity.Companion.pollPayResult
import com.normetra.lib.frame.network.model.NetException

class PayCloseHandler(
    private val presenter: PayStatusActivity
) : Function1<NetException, Unit> {
    override fun invoke(event: NetException) {
        presenter.pollPayResult()
    }
}
