package app.pay

import app.live.pay.status.PayStatusActivity
import app.live.pay.status.PayStatusActivity.Companion.pollPayResult
import com.normetra.lib.frame.network.model.NetException as BannerLoadResult

class PayRefreshHandler(
    private val presenter: PayStatusActivity
) : Function1<BannerLoadResult, Unit> {
    /**
     * The banner result is ignored. This handler only polls the payment status again.
     */
    override fun invoke(b: BannerLoadResult) {
        presenter.pollPayResult()
    }
}
