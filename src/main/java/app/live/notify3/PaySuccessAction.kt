/*
 * Reacts to a payment-success command. It refreshes coin products when the command flags a product
 * change, refetches user info, sets a boolean preference to true, and shows the first valid coupon
 * when useCoupon is 1.
 */
package app.live.notify3

import com.normetra.app.live.internal.dialog.CouponDialogManager
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd
import com.normetra.app.live.msg.nimsdk.customcmd.PaySuccessCmd
import app.data.UserSession
import app.prefs.UserPrefs
import app.upload2.PayRepository
import app.util3.AppUtils
import app.util3.Logger2
import collections.MapAppender
import pay4.PayRequest

internal class PaySuccessAction(private val cmd: NotificationCmd) {

    suspend fun run() {
        val paySuccessCmd = cmd as PaySuccessCmd
        if (paySuccessCmd.productsChange) {
            // A failure while fetching products is logged and swallowed, so the user refresh and
            // later steps still run.
            runCatching {
                PayRepository.fetchCoinProducts(AppUtils.unscramble("tcpniy_oe"), PayRequest())
            }.onFailure { throwable ->
                MapAppender.logWithThrowable(
                    "msg:",
                    StringBuilder(),
                    throwable,
                    Logger2,
                    AppUtils.unscramble("CmfisrNcOeotroouivatebsint")
                )
            }
        }
        UserSession.fetchUserInfoWith(UserSession)
        UserPrefs.prefs.getInstance().putBoolean(AppUtils.unscramble("hoecds_dnmau"), true)
        // Any value other than 1 skips the coupon dialog.
        if (paySuccessCmd.useCoupon == 1) {
            CouponDialogManager.showFirstValidCoupon(null, false)
        }
    }
}
