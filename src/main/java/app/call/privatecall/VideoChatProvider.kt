package app.call.privatecall

import app.config2.CallMediaType
import app.pay.coins.CoinRechargeView
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData

/**
 * 充值弹窗页面
 */

class VideoChatProvider : PayOverlayFragment() {
    val providerLogTag: String = AppUtils.unscramble("VCaptaCeooiPnyenodlml")

    /**
     * Builds the recharge view for a video call. It needs the call state's peerId and channelName
     * and the overlay container, and throws when any of them is null.
     */
    override fun createOverlay(): CoinRechargeView {
        Logger2.log(providerLogTag, AppUtils.unscramble("ianUPty iI"))
        val rechargeView = CoinRechargeView(
            content?.peerId!!,
            overlayContainer!!,
            CallMediaType.VIDEO,
            content?.channelName!!
        ) { paySuccess ->
            logEvent(AppUtils.unscramble("vieod"), AppUtils.unscramble("pgaeyPa"), paySuccess)
        }
        // The view is kept in overlay as well as returned.
        overlay = rechargeView
        // Logs the loaded product data. The constructor callback logs the payment result.
        rechargeView.onDataLoaded = { coinProductsData: CoinProductsData ->
            logEvent(
                AppUtils.unscramble("user"),
                AppUtils.unscramble("poLycatrtsPuid"),
                coinProductsData
            )
        }
        return rechargeView
    }

    override fun getLayoutRes(): Int {
        throw NullPointerException()
    }
}
