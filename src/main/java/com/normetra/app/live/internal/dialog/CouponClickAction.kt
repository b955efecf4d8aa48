/*
 * Coupon button click handler for a dialog. It reports an event labelled with couponLabel, then
 * hands the animation view, dialog views, coupon and activity to
 * CouponDialogManager.playCouponAnimation.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import app.events4.EventReporter
import util.StringDecoder
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.repository.repo.coupon.CouponInfo

/** 弹窗里的优惠卷按钮事件 */
class CouponClickAction(
    private val fragmentActivity: FragmentActivity,
    private val animationView: LottieAnimationView?,
    private val couponAction: CouponDialogManager.CouponDialogViews,
    private val couponInfo: CouponInfo,
    private val couponLabel: String
) : (View) -> Unit {
    override fun invoke(view: View) {
        EventReporter.reportFromAlt(StringDecoder.decode("clcki"), couponLabel)
        // animationView is nullable but forced with !!, so it must be set before the click or the
        // handler throws.
        CouponDialogManager.playCouponAnimation(
            animationView!!,
            couponAction,
            couponInfo, fragmentActivity,
            couponLabel
        )
    }
}
