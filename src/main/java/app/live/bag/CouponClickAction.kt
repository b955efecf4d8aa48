/*
 * Handles the use button on a coupon row. It opens the payment flow with an empty PayExtraInfo and
 * a fixed event scene, then reports an event carrying the coupon's id.
 */
package app.live.bag

import app.torraren.reward.PayLauncher
import app.events4.EventReporter
import app.storage.ActivityUtils
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.repository.repo.coupon.CouponInfo

internal class CouponClickAction(private val fragment: CouponListFragment) : Function1<CouponInfo, Unit> {
  override fun invoke(couponInfo: CouponInfo) {
    if (ActivityUtils.isAlive(this.fragment.activity)) return
    val activity = this.fragment.requireActivity()
    val info = PayExtraInfo()
    val eventScene = EventScene.EggCouponListAct
    PayLauncher.startPayment(activity, info, eventScene, null)
    // Only the report gets the coupon; the payment call above receives no coupon information.
    EventReporter.reportUpdateEvent(AppUtils.unscramble("clcki"), couponInfo.couponId)
  }
}
