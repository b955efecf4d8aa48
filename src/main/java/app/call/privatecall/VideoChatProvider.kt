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
    val logTag: String = AppUtils.unscramble("VCaptaCeooiPnyenodlml")

    /**
     * Builds the recharge view for a video call. peerId and channelName are null when callState is
     * null.
     */
    override fun createOverlay(): CoinRechargeView {
        Logger2.log(logTag, AppUtils.unscramble("ianUPty iI"))
        val rechargeView = CoinRechargeView(
            callState?.peerId,
            overlayContainer,
            CallMediaType.VIDEO,
            callState?.channelName
        ) { paySuccess ->
            logEvent(AppUtils.unscramble("vieod"), AppUtils.unscramble("pgaeyPa"), paySuccess)
        }
        // The view is kept in overlayView as well as returned.
        overlayView = rechargeView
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
