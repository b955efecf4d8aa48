/*
 * Coupon click handler with the same body as CouponClickAction. It reports an event labelled with
 * couponLabel, then passes its views, coupon and activity to
 * CouponDialogManager.playCouponAnimation.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import app.events4.EventReporter
import util.StringDecoder
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.repository.repo.coupon.CouponInfo

class CouponClickAction2(
    private val fragmentActivity: FragmentActivity,
    private val animationView: LottieAnimationView?,
    private val couponAction: CouponDialogManager.CouponDialogViews,
    private val couponInfo: CouponInfo,
    private val couponLabel: String
) : (View) -> Unit {
    override fun invoke(it: View) {
        EventReporter.reportFromAlt(StringDecoder.decode("clcki"), couponLabel)
        // The nullable animationView is forced with !!, so a null view at click time throws.
        CouponDialogManager.playCouponAnimation(
            animationView!!,
            couponAction,
            couponInfo,
            fragmentActivity,
            couponLabel
        )
    }
}
