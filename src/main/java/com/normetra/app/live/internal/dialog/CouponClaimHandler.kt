/*
 * Turns a claim response into a shown coupon dialog. It maps the coupon detail, signals
 * couponClaimed, opens the dialog with null as its second argument, and then refreshes coupons in
 * the background.
 */
package com.normetra.app.live.internal.dialog

import androidx.fragment.app.FragmentActivity
import app.live.proto.CouponInfo2
import app.coupon.CouponMapper
import events.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the claim dismiss dialog for a claimed coupon.
 */
class CouponClaimHandler(
    @JvmField val fragment: FragmentActivity
) : (CouponInfo2, Boolean) -> Unit {
    override fun invoke(response: CouponInfo2, isAutoClaim: Boolean) {
        // A response without coupon_detail ends here, with no event and no dialog.
        val couponDetail = response.coupon_detail ?: return

        val info = CouponMapper.toCouponInfo(couponDetail)
        EventTracker.couponClaimed.emit(Unit)
        CouponDialogManager.showCouponDialog(fragment, null, info)

        // The fetch is launched in a new IO scope, so invoke returns without waiting for it.
        CoroutineScope(Dispatchers.IO).launch { CouponDialogManager.fetchCoupons() }
    }
}
