/*
 * Reacts to one coin payment result for a PayStatusActivity. A null result is ignored. Otherwise
 * the status is logged and one of three paths runs. On success it reports an event, updates the
 * view, publishes the displayed coins, stores the trade id and sets result code 10094. On failure
 * it reports a different event and updates the view. Any other status polls again. The activity's
 * resultHandled flag lets only the first success or failure take effect.
 */
package app.pay

import app.live.pay.status.PayStatusActivity
import app.live.pay.status.PayStatusActivity.Companion.pollPayResult
import app.live.pay.status.PayStatusActivity.Companion.updateStatusView
import com.normetra.app.live.lib_commons.model.pay.CoinResult
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.data.CoinSync
import app.data.UserSession
import app.settings2.ConfigStore
import app.util3.AppUtils
import app.util3.Logger2

class CoinPayResultHandler(
    private val presenter: PayStatusActivity
) : Function1<CoinResult?, Unit> {
    override fun invoke(state: CoinResult?) {
        if (state != null) {
            // The paid flag is written only when it is true and the session is not a repurchase,
            // so it is never reset to false here. This step runs before, and separately from, the
            // isPaySuc check.
            var hasPaid = state.isPaid()
            if (!UserSession.isRepurchase() && hasPaid) {
                UserSession.prefs.prefs.putBoolean(AppUtils.unscramble("ksd_yiaeip_"), hasPaid)
            }
            Logger2.log(
                AppUtils.unscramble("PsolytoRnrCarluteel"),
                AppUtils.unscramble("pt aysuast ") + state.payStatus
            )
            if (state.isPaySuc()) {
                // compareAndSet flips false to true atomically. Only the first success or failure
                // result goes through, and later ones are ignored.
                if (presenter.resultHandled.compareAndSet(false, true)) {
                    presenter.paySucceeded = true

                    reportLongDefaults(
                        AppUtils.unscramble("peaur_styl"),
                        AppUtils.unscramble("pe_ylatrcu_uss"),
                        orderId = presenter.payParam.orderId,
                        payType = presenter.payParam.payType().name,
                        productId = presenter.payParam.productId,
                        goods_id = presenter.payParam.goodsId(),
                        chan = presenter.payParam.channel(),
                        scene = presenter.payParam.scene(),
                        source = presenter.payParam.source(),
                        biz_type = presenter.payParam.bizType(),
                        app_trade_id = presenter.payParam.tradeId()
                    )

                    presenter.updateStatusView(true)
                    CoinSync.CoinSyncActions.publishCoins(state.displayCoins)
                    val tid = presenter.payParam.tradeId()
                    // A null trade id falls back to a value from AppUtils.unscramble, so a value
                    // is written under the key either way.
                    ConfigStore.prefsLazy.value
                        .putString(AppUtils.unscramble("lcpdoyta_i_n_sia"), tid ?: AppUtils.unscramble(""))

                    // Only the success path sets a result code. The failure path leaves the result
                    // unchanged.
                    presenter.setResult(10094)
                }
            } else if (state.isPayFail()) {
                if (presenter.resultHandled.compareAndSet(false, true)) {

                    reportLongDefaults(
                        AppUtils.unscramble("peaur_styl"),
                        AppUtils.unscramble("pe_auisltr_layf"),
                        orderId = presenter.payParam.orderId,
                        payType = presenter.payParam.payType().name,
                        productId = presenter.payParam.productId,
                        goods_id = presenter.payParam.goodsId(),
                        chan = presenter.payParam.channel(),
                        scene = presenter.payParam.scene(),
                        source = presenter.payParam.source(),
                        biz_type = presenter.payParam.bizType(),
                        app_trade_id = presenter.payParam.tradeId()
                    )

                    presenter.updateStatusView(false)
                }
            } else {
                // This branch is not guarded by resultHandled, so a pending status always triggers
                // another poll.
                presenter.pollPayResult()
            }
        }
    }
}
