package coupon

import app.coupon2.CouponService
import com.normetra.lib.scommon.RPCReason

/**
 * The coupon service that the application's component hands out through CouponMapper, with the
 * RPC reason its requests are sent with.
 */
class CouponRepository(@JvmField val service: CouponService) {
    // Every coupon request is sent as a user action.
    @JvmField
    val requestParam: Int = RPCReason.RPC_REASON_USER_ACTION.value
}
