/*
 * Handles one VIP order result for a PayStatusActivity by branching on its numeric payStatus.
 * Status 2 takes the success path, 3 the failure path, and any other value polls again. A null
 * result is ignored. On success it reports an event and updates the view. If the order made the
 * user a VIP, it also writes VIP fields into the session preferences and the cached user info. It
 * then sets result code 10094. On failure it reports a different event and updates the view. The
 * activity's resultHandled flag lets only the first final result take effect.
 */
package app.pay

import app.live.pay.status.PayStatusActivity
import app.live.pay.status.PayStatusActivity.Companion.pollPayResult
import app.live.pay.status.PayStatusActivity.Companion.updateStatusView
import com.normetra.app.live.lib_commons.model.vip.VipOrderResultData
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.data.UserSession
import app.util3.AppUtils
import app.util3.Logger2

class VipOrderResultHandler(
    private val presenter: PayStatusActivity
) : Function1<VipOrderResultData?, Unit> {
    override fun invoke(state: VipOrderResultData?) {
        if (state != null) {
            Logger2.log(
                AppUtils.unscramble("PsolytoRnrCarluteel"),
                AppUtils.unscramble("pt aysuast ") + state.payStatus
            )
            val status = state.payStatus
            when (status) {
                2 -> {
                    // The first of status 2 or 3 to arrive wins this compareAndSet. Any later
                    // final result is ignored.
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

                        // Without hasBecomeVip, the success path still reports the event and sets
                        // the result, but stored VIP data stays as it was.
                        if (state.hasBecomeVip()) {
                            val prefs = UserSession.prefs
                            prefs.accountPrefs.put(true)

                            val vipStringVal = state.isVip
                            // A null isVip is stored in preferences as a fallback value from
                            // AppUtils.unscramble. userInfo.isVip below receives the raw value,
                            // which can be null.
                            val vipString = vipStringVal ?: AppUtils.unscramble("no")

                            prefs.prefs.putString(AppUtils.unscramble("ksevi__pyi"), vipString)

                            val userInfo = UserSession.getUserInfo2()
                            val vipExpire = state.vipExpire
                            // When getUserInfo2 returns null, the safe calls skip these writes.
                            userInfo?.vipExpire = vipExpire.toString()
                            userInfo?.isVip = vipStringVal
                            // vipLevel is copied only when it is positive. For example, 0 keeps
                            // the previous level and 3 is stored as the string 3.
                            if (state.vipLevel > 0 && userInfo != null) {
                                userInfo.vipLevel = state.vipLevel.toString()
                            }
                        }

                        presenter.setResult(10094)
                    }
                }

                3 -> {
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
                }

                else -> {
                    // Any status other than 2 or 3, for example 1, polls again, and this is not
                    // gated by resultHandled.
                    presenter.pollPayResult()
                }
            }
        }
    }
}
