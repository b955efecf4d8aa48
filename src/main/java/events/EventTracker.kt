package events

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The coupon flow's events: [couponClaimed] fires once each time a coupon is claimed (CouponClaimHandler), and every
 * collector hears it, as DismissEvents does for the coupon dialog's dismissals.
 */
object EventTracker {
    @JvmField
    val couponClaimed = DismissEvents.DismissFlow(MutableSharedFlow(extraBufferCapacity = 16))
}
